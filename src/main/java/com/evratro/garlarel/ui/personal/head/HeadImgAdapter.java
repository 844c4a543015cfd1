/*
 * Binds a list of HeadListBean items to a RecyclerView, one item_head_img row each, loading each
 * bean's URL into a rounded image through ImageLoaderHelper. Tapping an image passes that row's
 * bean back to the ListenerBack given in the constructor, which decides what to do with the
 * choice.
 */
package com.evratro.garlarel.ui.personal.head;

import android.content.Context;
import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.head.bean.HeadListBean;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

public class HeadImgAdapter extends BaseRecyclerAdapter<HeadListBean> {
    private ListenerBack listenerBack;
    private Context context;
    private int chosePosition;

    public HeadImgAdapter(Context context, ListenerBack listenerBack) {
        super(context);
        this.context = context;
        this.listenerBack = listenerBack;
    }

    @Override
    public void bindView(final RecyclerViewHolder holder, int position) {
        RoundedImageView headimgIv = (RoundedImageView) holder.getView(R.id.headimgIv);
        final HeadListBean bean = getData().get(position);
        ImageLoaderHelper.loadImageByGlide(headimgIv, bean.getUrl(), -1, null);
        // A new listener is set on every bind, so a recycled holder reports the bean it now shows,
        // not the one it held before.
        headimgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenerBack.backPosition(bean);

            }
        });


    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_head_img;
    }

    public interface ListenerBack{
        void backPosition(HeadListBean listBean);
    }

}
