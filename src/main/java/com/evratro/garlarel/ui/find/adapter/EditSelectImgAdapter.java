/*
 * Fills a grid of selected images in which each cell is a square of side W and each loaded image
 * carries a delete button. W starts as a third of the screen width after 50 dp of margins, and
 * setW can replace it, which redraws every cell. The delete button's tag holds the cell's
 * ImgModel, so the single listener from setDeleteListener can tell which entry to remove.
 */
package com.evratro.garlarel.ui.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class EditSelectImgAdapter extends BaseRecyclerAdapter<ImgModel> {


    /**
     * Field initializers run before the constructor body, so dp1 already holds its pixel value
     * when W is computed.
     */
    private final int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(), 1);
    private int W;

    /**
     * 点击移除
     */
    private View.OnClickListener deleteListener;

    public void setDeleteListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    private Context context;

    public EditSelectImgAdapter(Context context) {
        super(context);
        this.context = context;
        // Example: a 1080 px wide screen at 3 px per dp gives (1080 - 150) / 3 = 310 px per cell.
        W = (Utils.getWindowWidth(BaseManager.getInstance().getContext()) - dp1 * 50) / 3;
    }

    public void setW(int w) {
        // Takes the caller's width less 6 dp; the full redraw applies it to every bound cell.
        this.W = w - dp1 * 6;
        notifyDataSetChanged();
    }


    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        ImageView imgIv = (ImageView) holder.getView(R.id.imgIv);
        ImageView deleteIv = (ImageView) holder.getView(com.eldebex.R.id.deleteIv);
        ViewGroup.LayoutParams layoutParams = imgIv.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(W, W);
        } else {
            layoutParams.width = layoutParams.height = W;
        }
        imgIv.setLayoutParams(layoutParams);
        ImgModel dataBean = getData().get(position);
        // Type 0 is a picked image: it is loaded from its path and can be deleted. Any other type
        // shows only its placeholder resource and hides the delete button.
        if (dataBean.getType() == 0) {
            ImageLoaderHelper.loadImageByGlide(imgIv, dataBean.getPath(), dataBean.getPlaceHolderSrc(), null);
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            imgIv.setImageResource(dataBean.getPlaceHolderSrc());
            deleteIv.setVisibility(View.GONE);

        }
        deleteIv.setOnClickListener(deleteListener);
        deleteIv.setTag(dataBean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_sel_img;
    }


}
