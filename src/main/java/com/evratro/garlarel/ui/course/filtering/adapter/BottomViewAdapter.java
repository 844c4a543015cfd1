/*
 * Shows FilteringBean rows with a name, a round icon and a toggle image, and sends each tap to a
 * Listener. The static isShowDelete flag picks the mode: when true, the image is shown and taps
 * call onClickItem with the position, which is also saved in mPosition. When false, the image is
 * hidden and taps call clickItem. modificationFailed uses that saved position to mark the last
 * tapped row as checked again.
 */
package com.evratro.garlarel.ui.course.filtering.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlarel.lib.bean.database.FilteringBean;
import com.evratro.garlarel.R;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.List;

/**
 * 删选有图片的
 */
public class BottomViewAdapter extends RecyclerView.Adapter<BottomViewAdapter.ViewHolde> {
    private List<FilteringBean> mList;
    private Context context;
    private Listener mListener;
    /**
     * Static, so every instance of this adapter shares one mode, while setShowDeleteView redraws
     * only its own list.
     */
    public static Boolean isShowDelete = false;
    //移除的View点击的索引
    private int mPosition;

    /**
     * The raw List is kept by reference, not copied, and its elements are cast to FilteringBean
     * when rows are bound.
     */
    public BottomViewAdapter(List List, Context context, Listener Listener) {
        this.context = context;
        mList = List;
        mListener = Listener;
    }


    @Override
    public BottomViewAdapter.ViewHolde onCreateViewHolder(ViewGroup parent, int viewType) {
        //item的布局
        View view = LayoutInflater.from(context).inflate(R.layout.top_item_new, parent, false);
        return new ViewHolde(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolde holde, final int position) {
        // position is captured for the two listeners below, so a tap reports the index from the
        // last bind of this holder.
        final FilteringBean bean = mList.get(position);
        holde.txt.setText(bean.getCom_name());
        PictureUtils.loadCircleImg(holde.img, bean.getTournament_icon(), R.mipmap.icon_mtty, null);

        // Visibility and icon are set on every bind because recycled holders would otherwise keep
        // the previous row's state.
        if (isShowDelete) {
            holde.deleteimg.setVisibility(View.VISIBLE);
        } else {
            holde.deleteimg.setVisibility(View.GONE);
        }
        //选中的图标
        if (bean.isIs_checked()) {
            holde.deleteimg.setImageResource(R.mipmap.screen_icon_yxz);
        } else {
            holde.deleteimg.setImageResource(R.mipmap.screen_icon_add);
        }

        // The toggle image and the whole row run the same branch, so either tap gives the same
        // callback.
        holde.deleteimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowDelete) {
                    mPosition = position;
                    mListener.onClickItem(bean, position);
                } else {
                    mListener.clickItem(bean);
                }
            }
        });

        holde.linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowDelete) {
                    mPosition = position;
                    mListener.onClickItem(bean, position);
                } else {
                    mListener.clickItem(bean);
                }

            }
        });

    }


    /*
        如果更改失败要回退按钮状态为选中的状态
         */
    public void modificationFailed() {
        // mPosition starts at 0, so if there has been no delete-mode tap yet, the first row is the
        // one set.
        mList.get(mPosition).setIs_checked(true);
        this.notifyDataSetChanged();
    }

    public void setShowDeleteView(boolean b) {
        isShowDelete = b;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolde extends RecyclerView.ViewHolder {
        TextView txt;
        ImageView img, deleteimg;
        RelativeLayout linearlayout;

        public ViewHolde(View view) {
            super(view);
            txt = view.findViewById(R.id.text);
            img = view.findViewById(R.id.image);
            deleteimg = view.findViewById(R.id.delete_img);
            linearlayout = view.findViewById(R.id.linearlayout);
        }
    }

    //接口回调
    public interface Listener {
        /**
         * Called for taps while isShowDelete is false.
         */
        public void clickItem(FilteringBean titleModel);

        /**
         * Called for taps while isShowDelete is true, with the bound position.
         */
        void onClickItem(FilteringBean bean, int position);
    }
}
