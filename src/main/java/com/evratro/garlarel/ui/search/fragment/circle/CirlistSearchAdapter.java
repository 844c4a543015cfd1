/*
 * Renders each CircleBean as a row with its icon, name, post count, follower count and a follow
 * button. The button's text, icon, colour and background all depend on the follow flag. The button
 * is given the circle id, type 2, the current follow state and one shared callback, and the item
 * is attached as its tag. After a successful follow or unfollow, the callback flips the bean's
 * flag in place, moves the follower count by one, redraws every row and posts the bean on
 * EventBus. The search fragment subscribes to that event.
 */
package com.evratro.garlarel.ui.search.fragment.circle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldebex.R;
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper;
import com.evratro.garlarel.view.FollowTextView;
import com.evratro.garlarel.view.ResourcesUtil;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class CirlistSearchAdapter extends BaseRecyclerAdapter<CircleBean> {

    private static final String TAG = CirlistSearchAdapter.class.getSimpleName();
    private Context context;


    private View.OnClickListener actionsOnClickListener;

    public void setActionsOnClickListener(View.OnClickListener onClickListener) {
        actionsOnClickListener = onClickListener;
    }

    public CirlistSearchAdapter(Context context) {
        super(context);
        this.context = context;

    }

    FollowTextView.FollowCallBack followCallBack = new FollowTextView.FollowCallBack() {
        @Override
        public void onSuccess(FollowTextView followTextView, Object obj) {
            // Anything that is not a CircleBean, including null, is ignored.
            if (obj == null || !(obj instanceof CircleBean)) return;
            CircleBean circleBean = (CircleBean) obj;
            circleBean.setIs_follow(!circleBean.getIs_follow());
            // The count is adjusted after the flag flips, so the flag's new value decides the
            // sign. Example: with 10 followers and the flag off, a follow sets the flag to true
            // and the count to 11.
            circleBean.setCircle_follower_num(circleBean.getCircle_follower_num() + (!circleBean.getIs_follow() ? -1 : 1));
            notifyDataSetChanged();
            // A plain post, not a sticky one, so only subscribers registered at that moment
            // receive the bean.
            EventBus.getDefault().post(circleBean);
        }

        @Override
        public void onFaile() {

        }
    };

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        FollowTextView actionTv = (FollowTextView) holder.getView(R.id.actionTv);
        ImageView cirLogoIv = (ImageView) holder.getView(com.evratro.garlarel.R.id.cirLogoIv);
        TextView titleTv = (TextView) holder.getView(R.id.titleTv);
        TextView tieziTv = (TextView) holder.getView(com.evratro.garlarel.R.id.tieziTv);
        TextView fensiTv = (TextView) holder.getView(com.evratro.garlarel.R.id.fensiTv);

        // Reads from the list given to setData, which is the presenter's shared list.
        CircleBean item = getData().get(position);

        // A followed circle shows 已关注 with no icon. Otherwise it shows 关注 with the follow icon.
        actionTv.setText(item.getIs_follow() ? "已关注" : "关注");
        actionTv.setCompoundDrawablesWithIntrinsicBounds(item.getIs_follow() ? 0 : com.evratro.garlarel.R.mipmap.maotiquan_icon_guanzhu, 0, 0, 0);
        actionTv.setTextColor(SkinCompatResources.getColor(context, item.getIs_follow() ? com.evratro.garlarel.R.color.color_border_text : com.evratro.garlarel.R.color.color_edit_border));
        actionTv.setBackground(SkinCompatResources.getDrawable(context, item.getIs_follow() ? com.evratro.garlarel.R.drawable.bg_has_guanzhu : com.evratro.garlarel.R.drawable.bg_guanzhu));

        actionTv.setNeed2NoticeForCancel(true);
        actionTv.setParams(item.getId(), 2, item.getIs_follow());
        actionTv.setFollowCallBack(followCallBack);

        // The default team icon is used when the address cannot be loaded.
        ImageLoaderHelper.loadImageByGlide(cirLogoIv, item.getCircle_icon(), ResourcesUtil.getResource(getContext(), com.evratro.garlarel.R.mipmap.icon_defual_ballteam), null);
        titleTv.setText(item.getCircle_name());
        tieziTv.setText(String.format("帖子 %d条", item.getCircle_post_num()));
        fensiTv.setText(String.format("粉丝 %d", item.getCircle_follower_num()));
        actionTv.setTag(item);
    }

    @Override
    public int getLayoutId(int i) {
        return com.evratro.garlarel.R.layout.item_cirledata;
    }
}
