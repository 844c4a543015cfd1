/*
 * Binds one row per community entry, showing its icon, name, post or discussion count, follower
 * count and a follow button. The entry's type decides the row: "circle" picks the circle labels
 * and follow parameter 2, and any other type picks the topic labels and 3. When a follow succeeds,
 * the shared callback flips the entry's follow flag, moves its follower count by one, redraws the
 * list and posts the entry on the default EventBus.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldebex.R;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.ui.circles.response.CommunityCirBean;
import com.evratro.garlarel.view.FollowTextView;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

/**
 * 圈子概览
 */
public class CirlistAdapter extends BaseRecyclerAdapter<CommunityCirBean> {

    private static final String TAG = CirlistAdapter.class.getSimpleName();

    public void setActionsOnClickListener(View.OnClickListener actionsOnClickListener) {
        this.actionsOnClickListener = actionsOnClickListener;
    }

    private View.OnClickListener actionsOnClickListener;
    private Context context;

    public CirlistAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        FollowTextView actionTv = holder.getView(R.id.actionTv);
        ImageView cirLogoIv = holder.getView(com.evratro.garlarel.R.id.cirLogoIv);
        TextView titleTv = holder.getView(R.id.titleTv);
        TextView tieziTv = holder.getView(com.evratro.garlarel.R.id.tieziTv);
        TextView fensiTv = holder.getView(com.evratro.garlarel.R.id.fensiTv);
        CommunityCirBean bean = getData().get(position);
        // Label, icon, text color and background all follow bean.is_follow().
        actionTv.setText(bean.is_follow() ? "已关注" : "关注");
        actionTv.setCompoundDrawablesWithIntrinsicBounds(bean.is_follow() ? 0 : com.evratro.garlarel.R.mipmap.maotiquan_icon_guanzhu, 0, 0, 0);
        actionTv.setTextColor(SkinCompatResources.getColor(context, bean.is_follow() ? com.evratro.garlarel.R.color.color_border_text : com.evratro.garlarel.R.color.color_edit_border));
        actionTv.setBackground(SkinCompatResources.getDrawable(context, bean.is_follow() ? com.evratro.garlarel.R.drawable.bg_has_guanzhu : com.evratro.garlarel.R.drawable.bg_guanzhu));
        actionTv.setNeed2NoticeForCancel(true);
        // The second argument is 2 for "circle" entries and 3 for any other type.
        actionTv.setParams(bean.getId(), ("circle".equals(bean.getType()) ? 2 : 3), bean.is_follow());
        actionTv.setFollowCallBack(followCallBack);
        /**
         加载图片
         */
        ImageLoaderHelper.loadImageByGlide(cirLogoIv, bean.getCircle_icon(),
                -1, null);
        titleTv.setText(bean.getCircle_name());
        // A "circle" with 12 posts shows "帖子 12条"; any other type shows "讨论  12". The follower
        // line below switches between "粉丝" and "关注" in the same way.
        tieziTv.setText(String.format("circle".equals(bean.getType()) ? "帖子 %d条" : "讨论  %d", bean.getCircle_post_num()));
        fensiTv.setText(String.format("circle".equals(bean.getType()) ? "粉丝 %d" : "关注  %d", bean.getCircle_follower_num()));
        // The tag lets the shared callback find this entry.
        actionTv.setTag(bean);
    }

    @Override
    public int getLayoutId(int position) {
        return com.evratro.garlarel.R.layout.item_cirledata;
    }

    /**
     * The flag is flipped first, then the count is moved by the new state. Following a circle that
     * has 100 followers gives 101; unfollowing at 101 gives 100. On failure nothing changes.
     */
    FollowTextView.FollowCallBack followCallBack = new FollowTextView.FollowCallBack() {
        @Override
        public void onSuccess(FollowTextView v, Object o) {
            if (o == null || !(o instanceof CommunityCirBean)) return;
            CommunityCirBean bean = (CommunityCirBean) o;
            bean.setIs_follow(!bean.is_follow() ? 1 : 0);//圈子列表是否关注
            bean.setCircle_follower_num(bean.getCircle_follower_num() + (bean.is_follow() ? 1 : -1));//取关粉丝数-1

            notifyDataSetChanged();
            EventBus.getDefault().post(bean);

        }

        @Override
        public void onFaile() {

        }
    };


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

}
