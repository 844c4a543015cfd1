/*
 * Fills item_feedback_img cells from the ImgModel list held by BaseRecyclerAdapter (getData). An
 * item with type 0 is a picked image loaded from its path, and any other type shows the add icon.
 * The delete button shows only for picked images that are not marked internet. Tapping it reports
 * the row position to ListenerBack, and the adapter leaves the list unchanged.
 */
package com.evratro.garlarel.ui.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class FeedbackImgImgAdapter extends BaseRecyclerAdapter<ImgModel> {
    private int chosePosition;
    private Context context;
    private ListenerBack listenerBack;

    public FeedbackImgImgAdapter(Context context, ListenerBack listenerBack) {
        super(context);
        this.context = context;
        this.listenerBack = listenerBack;
    }

    @Override
    public void bindView(final RecyclerViewHolder holder, final int position) {
        final ImageView imgIv = (ImageView) holder.getView(R.id.imgIv);
        final ImageView delete_imgIv = (ImageView) holder.getView(R.id.delete_img);
        final ImgModel imgModel = getData().get(position);
        // type 0 is a picked image; anything else is the "add" placeholder
        if (imgModel.getType() == 0) {
            ImageLoaderHelper.loadImageByGlide(imgIv,imgModel.getPath(),imgModel.getPlaceHolderSrc(),null);
            // Images marked as internet hide the delete button, so only locally picked images can
            // be removed from this view.
            if (imgModel.isInternet()) {
                delete_imgIv.setVisibility(View.GONE);
            } else {
                delete_imgIv.setVisibility(View.VISIBLE);
            }
        } else {
            imgIv.setImageResource(R.mipmap.icon_uhirtup);
            delete_imgIv.setVisibility(View.GONE);
        }

        // The listener is set even when the button is hidden. It reports the position this row had
        // when it was bound.
        delete_imgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenerBack.backPosition(position);
            }
        });
    }

    /**
     * Every position uses the same layout, so the base adapter creates one kind of holder.
     */
    @Override
    public int getLayoutId(int position) {
        return R.layout.item_feedback_img;
    }

    public interface ListenerBack {
        public void backPosition(int position);
    }
}
