/*
 * Sizes and loads the images of one post. When there is more than one image, each goes into a
 * fixed-size, center-cropped grid cell. A single image with a known width and height is scaled
 * down within screen-based limits, keeping its aspect ratio. A single image without a known size
 * falls back to the grid cell. The limits are worked out once in the constructor from the screen
 * size.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class IMGsAdapter extends BaseRecyclerAdapter<ImgModel> {

    private static final String TAG = IMGsAdapter.class.getSimpleName();
    private Context context;
    /**
     * Filled from Utils.getWidth_Height; index 0 is used for widths and index 1 for heights.
     */
    private int[] WH;
    private int ITEM_W, ITEM_H;
    private int MAX_W,MAX_H;
    private int dp76 = Utils.dipToPx(BaseManager.getInstance().getContext(), 80);
    private int dp30 = Utils.dipToPx(BaseManager.getInstance().getContext(), 30);
    public void setITEM_H(int ITEM_H) {
        this.ITEM_H = ITEM_H;
    }

    public int getITEM_W() {
        return ITEM_W;
    }

    /**
     * The context is cast to Activity, so it must be one. On a screen 1080 px wide at 3x density,
     * dp30 is 90 px. That makes MAX_W 990 and ITEM_W 330, and a screen 2340 px high gives MAX_H
     * 780.
     */
    public IMGsAdapter(Context context) {
        super(context);
        this.context = context;
        WH = Utils.getWidth_Height((Activity) context);
        MAX_W = WH[0] - dp30;
        ITEM_W = MAX_W / 3;
        MAX_H = WH[1] / 3;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        ImgModel model = getData().get(position);
        final ImageView imgIv = holder.getView(R.id.imgIv);
        imgIv.setTag(model);
        ViewGroup.LayoutParams layoutParams = imgIv.getLayoutParams();
        // The layout depends on the size of the whole list, not on this one image.
        if (getData().size() > 1) { // 九宫格
            imgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);//作为九宫格固定的剪切
            layoutParams.width = ITEM_W;
            // When no cell height was set, ITEM_H is 0 and dp76 is used.
            layoutParams.height = ITEM_H == 0 ? dp76 : ITEM_H;
            ImageLoaderHelper.loadImageByGlide(imgIv, model.getPath(), -1, null);
        } else { // 单独一张,察看width, height
            if(model.getWidth() != 0 && model.getHeight() != 0) {
                imgIv.setScaleType(ImageView.ScaleType.FIT_XY);//作为单独图片展开的拉伸
                calculateWH(layoutParams, model.getWidth(), model.getHeight());
                ImageLoaderHelper.loadImageByGlide(imgIv, model.getPath(), -1, null);
            } else{// 未定义图片比例，也是用居中的剪切模式
                imgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                layoutParams.width = ITEM_W;
                layoutParams.height = ITEM_H == 0 ? dp76 : ITEM_H;
                ImageLoaderHelper.loadImageByGlide(imgIv, model.getPath(), -1, null);
            }
        }
    }

    /**
     * The width is capped at MAX_W minus an eighth of the screen width, and the height follows
     * from the aspect ratio. If that height passes MAX_H, the height is clamped and the width
     * recomputed. With the numbers above the cap is 855: a 2000x1000 image becomes 855x427, and a
     * 600x1800 image becomes 260x780. Integer division truncates.
     */
    private void calculateWH(ViewGroup.LayoutParams layoutParams, int oldW, int oldH) {
        int maxWidth = MAX_W - WH[0] / 8;
        if(oldW > maxWidth){
            layoutParams.width = maxWidth;
        }else {
            layoutParams.width = oldW;
        }
        layoutParams.height = (layoutParams.width * oldH) / oldW;
        if(layoutParams.height > MAX_H){
            layoutParams.height = MAX_H;
            layoutParams.width = (layoutParams.height * oldW) / oldH;
        }
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_img;
    }
}
