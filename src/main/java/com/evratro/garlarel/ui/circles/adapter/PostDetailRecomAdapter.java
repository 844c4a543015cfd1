package com.evratro.garlarel.ui.circles.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.bean.PostRecomBean;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

/**
 * The horizontal "recommended posts" row under a post (channel/post/recommend): each item shows the
 * post's first image and its title. Clicks go to the listener set with setOnItemClickListener.
 */
public class PostDetailRecomAdapter extends BaseRecyclerAdapter<PostRecomBean> {

    public PostDetailRecomAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_post_detail_recom;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        PostRecomBean bean = getData().get(position);
        ImageView imgIv = holder.getView(R.id.imgIv);
        TextView titleTv = holder.getView(R.id.titleTv);
        String img = bean.getImgs() != null && bean.getImgs().size() > 0 ? bean.getImgs().get(0).getPath() : null;
        ImageLoaderHelper.loadImageByGlide(imgIv, img, R.mipmap.icon_defual_ballteam, null);
        titleTv.setText(bean.getTitle());
    }
}
