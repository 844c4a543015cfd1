/*
 * Lays out the pictures of one post and opens a full-screen preview when one is tapped. Cell size
 * depends on the picture count: two or four pictures get squares of half the maximum width, and
 * other counts above one get thirds. A single picture is sized by its own aspect. The constructor
 * fixes the maximum width and a third of the screen height from the Activity's screen size. Each
 * image view's tag holds its ImgModel, which the shared click listener uses to find the tapped
 * index.
 */
package com.evratro.garlarel.ui.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.mvpbase.mvputils.ActivityUtil;
import com.evratro.mvpbase.mvputils.ImageUtil;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FanImgAdapter extends BaseRecyclerAdapter<ImgModel> {

    private static final String TAG = FanImgAdapter.class.getSimpleName();

    private Context context;

    private int MAX_W, MAX_H;
    int[] WH;

    public FanImgAdapter(Context context) {
        super(context);
        this.context = context;
        // The context must be an Activity for this cast and for the preview launch in the click
        // listener.
        WH = Utils.getWidth_Height((Activity) context);
        // The dp fields declared at the end of the class are initialized before this body runs, so
        // they already hold pixel values here.
        MAX_W = WH[0] - dp85 - dp5;
        MAX_H = WH[1] / 3;
    }

    /**
     * Uses one side margin, dp50, which is converted from 40 dp, instead of 85 dp plus 5 dp.
     */
    public FanImgAdapter(Context context, int type) {
        super(context);
        this.context = context;
        WH = Utils.getWidth_Height((Activity) context);
        MAX_W = WH[0] - dp50;
        MAX_H = WH[1] / 3;
    }


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ImgModel bean = (ImgModel) v.getTag();
            // Gathers every path in list order so the preview can page through all pictures,
            // starting at the tapped one.
            int position = getData().indexOf(bean);
            List<String> urls = new ArrayList<>();
            for (ImgModel dataBean : getData()) {
                urls.add(dataBean.getPath());
            }
            ActivityUtil.gotoLargeImagePreView((Activity) context, position, urls);
        }
    };

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        ImgModel dataBean = getData().get(position);
        ImageView imgIv = (ImageView) holder.getView(R.id.imgIv);
        if (getData().size() > 1) {
            ViewGroup.LayoutParams layoutParams = imgIv.getLayoutParams();
            if (getData().size() == 2 || getData().size() == 4) {
                // Example: with MAX_W at 900 px, four pictures get 450 px squares and three get
                // 300 px squares. These match the two- or three-column grid that
                // FanNewsListAdapter sets.
                layoutParams.width = layoutParams.height = MAX_W / 2;
            } else {
                layoutParams.width = layoutParams.height = MAX_W / 3;
            }
            // The cell width is passed as both dimensions, so the requested image is sized for the
            // square cell.
            ImageLoaderHelper.loadImageByGlide(imgIv, ImageUtil.getImageH_W(dataBean.getPath(), layoutParams.width, layoutParams.width), -1, null);
        } else {
            ViewGroup.LayoutParams layoutParams = imgIv.getLayoutParams();
            LogUtil.i(TAG, "bean.getWidth() = " + dataBean.getWidth() + "  bean.getHeight() = " + dataBean.getHeight());
            if (dataBean.getWidth() > dataBean.getHeight()) {
                imgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Landscape pictures get a fixed 228 by 171 dp box, cropped from the centre.
                layoutParams.width = dp228;
                layoutParams.height = dp228 * 171 / 228;
            } else if (dataBean.getWidth() < dataBean.getHeight()) {
                imgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                layoutParams.height = MAX_H;
                // Portrait pictures take a third of the screen height, with a width of 190/253 of
                // it. A 640 px height gives 121600 / 253 = 480 px wide after integer division.
                layoutParams.width = MAX_H * 190 / 253;
            } else {
                layoutParams.width = layoutParams.height = dp228;

            }

            ImageLoaderHelper.loadImageByGlide(imgIv, dataBean.getPath(), -1, null);
        }
        imgIv.setOnClickListener(listener);
        imgIv.setTag(dataBean);
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_fan_img;
    }


    private int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(), 1);
    private int dp50 = Utils.dipToPx(BaseManager.getInstance().getContext(), 40);
    private int dp88 = Utils.dipToPx(BaseManager.getInstance().getContext(), 88);
    private int dp85 = Utils.dipToPx(BaseManager.getInstance().getContext(), 85);
    private int dp5 = Utils.dipToPx(BaseManager.getInstance().getContext(), 5);
    private int dp228 = Utils.dipToPx(BaseManager.getInstance().getContext(), 228);
}
