/*
 * Lists users on a privacy screen from PrivacyListBean items, showing name, introduction and a
 * round avatar, and forwards taps to the FansListener supplied by the caller. The status button
 * reads "解除" for blacklisted users, and a tap on it reports the user id through FansCancelSuccess.
 * A tap on the row reports the whole bean through OnClickItem. The adapter changes no data itself,
 * so the listener is where the list is updated and the adapter notified after an unblock.
 */
package com.evratro.garlarel.ui.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.bean.PrivacyListBean;
import com.evratro.mvpbase.mvputils.PictureUtils;

import java.util.List;

public class PrivacyListAdapter extends RecyclerView.Adapter<PrivacyListAdapter.MyViewHolder> {

    private List<PrivacyListBean> courseBeanList;
    private Context context;
    private FansListener mListener;
    public PrivacyListAdapter(List<PrivacyListBean> courseBeanList, Context context, FansListener mListener) {
        this.courseBeanList = courseBeanList;
        this.mListener = mListener;
        this.context = context;
    }


    /**
     * 用来绘制并初始化RecyclerView需要的item，需要就绪，静态加载用户信息即可，
     * 不用考虑是否动态改变数据
     * parent 用来指明被附着的父容器
     */
    @Override
    public PrivacyListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_my_privacy, parent, false);
        return new PrivacyListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PrivacyListAdapter.MyViewHolder holder, int position) {

        // The bean is captured by both click listeners set during this bind, so each listener acts
        // on this row's item.
        final PrivacyListBean bean = courseBeanList.get(position);

        Follow(holder, bean);

        holder.txtName.setText(bean.getNickname());
        holder.txtintroduction.setText(bean.getBrief_introduction());

        // Loads the avatar as a circle through PictureUtils, passing the icon_defual_ballteam
        // mipmap along with the URL.
        PictureUtils.loadCircleImg(holder.imageView,bean.getUser_avatar(), R.mipmap.icon_defual_ballteam, null);

        //点击事件调转的页面
        holder.cl_personal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mListener.OnClickItem(bean);
            }
        });

    }

    //黑名单状态及解除按钮
    private void Follow(MyViewHolder holder, PrivacyListBean bean) {
        // The label is written only for blacklisted users; for other users this method leaves the
        // status text as it is.
        if (bean.isIs_blacklist()){
            holder.status.setText("解除");
        }

        //解除拉黑
        holder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is checked again at click time, so a tap on a non-blacklisted row does
                // nothing; only the user id is passed on.
                if (bean.isIs_blacklist()) {
                    mListener.FansCancelSuccess(bean.getUser_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseBeanList.size();
    }

    /**
     * Implemented by the owning screen: FansCancelSuccess gets the user id from the status button,
     * OnClickItem the bean of the tapped row.
     */
    public interface FansListener {
        void FansCancelSuccess(int user_id);

        void OnClickItem(PrivacyListBean bean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;

        TextView txtintroduction;

        ImageView imageView;

        TextView status;

        LinearLayout cl_personal;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            txtName = view.findViewById(R.id.txtName);
            txtintroduction = view.findViewById(R.id.txtintroduction);
            status = view.findViewById(R.id.status);
            cl_personal = view.findViewById(R.id.cl_personal);

        }
    }
}
