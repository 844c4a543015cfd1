/*
 * Binds topic rows showing the icon, name, discussion count and follower count, plus one action
 * button whose role depends on model. In model 1 the button is a plain select button wired to a
 * listener supplied by the caller. Otherwise it is a follow toggle handled by FollowTextView,
 * whose success callback flips the bean's follow state, adjusts its follower count, refreshes the
 * list and posts the updated topic on the default EventBus.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.response.CommunityCirBean;
import com.evratro.garlarel.ui.circles.response.ConversationBean;
import com.evratro.garlarel.view.FollowTextView;
import com.evratro.mvpbase.mvputils.PictureUtils;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class CirConversationlistAdapter extends BaseRecyclerAdapter<ConversationBean> {
    private static final String TAG = CirConversationlistAdapter.class.getSimpleName();
    /**
     * 1 selects select mode; any other value, including the default 0, binds the follow toggle.
     */
    private int model = 0;
    private View.OnClickListener actionsOnClickListener;
    private Context context;

    public void setModel(int model) {
        this.model = model;
    }

    public void setActionsOnClickListener(View.OnClickListener actionsOnClickListener) {
        this.actionsOnClickListener = actionsOnClickListener;
    }

    public CirConversationlistAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        ImageView cirLogoIv = holder.getView(R.id.cirLogoIv);
        TextView titleTv = holder.getView(R.id.titleTv);
        TextView taolunTv = holder.getView(R.id.taolunTv);
        TextView guanzhuTv = holder.getView(R.id.guanzhuTv);
        FollowTextView actionTv = holder.getView(R.id.actionTv);
        ConversationBean bean = getData().get(position);
        // Select mode clears the compound drawable and replaces the click handling with
        // actionsOnClickListener, which may still be null if the setter was never called.
        if (model==1){
            actionTv.setText("选择");
            actionTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            actionTv.setTextColor(SkinCompatResources.getColor(context,R.color.color_edit_border));
            actionTv.setBackground(SkinCompatResources.getDrawable(context,R.drawable.bg_guanzhu));
            actionTv.setOnClickListener(actionsOnClickListener);
        }else{
            // The follow flag alone drives the text, leading icon, text color and background, so
            // rebinding after a change restyles the button.
            actionTv.setText(bean.is_follow()?"已关注":"关注");
            actionTv.setCompoundDrawablesWithIntrinsicBounds(bean.is_follow()?0:R.mipmap.maotiquan_icon_guanzhu, 0, 0, 0);
            actionTv.setTextColor(SkinCompatResources.getColor(context,bean.is_follow()? R.color.color_border_text:R.color.nv_text_chose));
            actionTv.setBackground(SkinCompatResources.getDrawable(context,bean.is_follow()?R.drawable.bg_has_guanzhu:R.drawable.bg_guanzhu));
            actionTv.setNeed2NoticeForCancel(true);
            // Passes the topic id and the current follow flag so FollowTextView can issue the
            // follow or unfollow request and report back through followCallBack.
            actionTv.setParams(bean.getId(),3,bean.is_follow());
            actionTv.setFollowCallBack(followCallBack);
        }
        PictureUtils.loadCircleImg(cirLogoIv,bean.getTopic_icon(),R.mipmap.icon_defual_ballteam,null);
        titleTv.setText(bean.getTopic_name());
        taolunTv.setText(String.format("讨论  %d",bean.getTopic_participant_num()));
        guanzhuTv.setText(String.format("关注  %d",bean.getTopic_follower_num()));
        // Tagging the button with the bean lets the caller's select listener recover which topic
        // was tapped.
        actionTv.setTag(bean);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_conversation;
    }

    FollowTextView.FollowCallBack followCallBack =  new FollowTextView.FollowCallBack() {
        @Override
        public void onSuccess(FollowTextView tv,Object b) {
            if (b!=null&&b instanceof ConversationBean){
                ConversationBean bean = (ConversationBean) b;
                // setIs_follow takes an int, so the flipped boolean is mapped back to 1 or 0.
                bean.setIs_follow(!bean.is_follow() ? 1 : 0);
                // The count moves by the new state. For example, an unfollowed topic with 10
                // followers becomes followed with 11, and unfollowing it again returns it to 10.
                bean.setTopic_follower_num(bean.getTopic_follower_num()+(bean.is_follow()?1:-1));
                notifyDataSetChanged();
                // Copies the topic's state into a CommunityCirBean typed "topic", filling the
                // circle fields so subscribers to that event type receive the same follow state,
                // counts, icon and name.
                CommunityCirBean centerCirBean = new CommunityCirBean();
                centerCirBean.setType("topic");
                centerCirBean.setId(bean.getId());
                centerCirBean.setIs_follow(bean.is_follow() ?1:0);
                centerCirBean.setCircle_follower_num(bean.getTopic_follower_num());
                centerCirBean.setCircle_post_num(bean.getTopic_participant_num());
                centerCirBean.setCircle_icon(bean.getTopic_icon());
                centerCirBean.setCircle_name(bean.getTopic_name());
                EventBus.getDefault().post(centerCirBean);
            }
        }

        @Override
        public void onFaile() {

        }
    };
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
    };

}
