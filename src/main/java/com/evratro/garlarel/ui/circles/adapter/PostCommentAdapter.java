/*
 * Renders the reply lines nested under one parent comment as "name : text" or "name 回复 answerer :
 * text". The names in each line are made clickable through ViewUtil, and each name opens that
 * user's person center. The parent comment must be set with setParentBean before binding, because
 * each row compares the reply's answerer with the parent's author. The row's TextView carries the
 * reply as its plain tag and the parent under comment_parent.
 */
package com.evratro.garlarel.ui.circles.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.home.bean.CommentBean;
import com.evratro.mvpbase.mvputils.JavaUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class PostCommentAdapter extends BaseRecyclerAdapter<CommentBean> {

    private Context context;
    /**
     * Read in bindView without a null check, so it has to be set before the first bind.
     */
    private CommentBean parentBean;

    public void setParentBean(CommentBean parentBean) {
        this.parentBean = parentBean;
    }

    public void setActionsOnClickListener(View.OnClickListener actionsOnClickListener) {
        this.actionsOnClickListener = actionsOnClickListener;
    }

    private View.OnClickListener actionsOnClickListener;

    /**
     * Reads the reply from the view tag set in bindView and opens the replier's person center.
     */
    View.OnClickListener userListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CommentBean commentBean = (CommentBean) view.getTag();
            PersonCenterActivity.startToPersonCenterActivity(getContext(), commentBean.getUser_id());
        }
    };

    /**
     * Same tag lookup as userListener, but opens the person center of the user being answered.
     */
    View.OnClickListener answerListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CommentBean commentBean = (CommentBean) view.getTag();
            PersonCenterActivity.startToPersonCenterActivity(getContext(), commentBean.getAnswerer_id());
        }
    };

    public PostCommentAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void bindView(RecyclerViewHolder holder, int pos) {
        final CommentBean commentBean = getData().get(pos);

        TextView commentTv = holder.getView(R.id.commentTv);

        StringBuilder commentBuilder = new StringBuilder();

        List<String> names = new ArrayList<>();
        List<View.OnClickListener> listeners = new ArrayList<>();

        // Drops the "回复" part when the reply has no answerer or answers the parent's author. For
        // example, Ann answering the parent author gives "Ann : hi", while Ann answering Bob gives
        // "Ann 回复 Bob : hi" with both names clickable.
        if (commentBean.getAnswerer_id() <= 0 || parentBean.getUser_id() == commentBean.getAnswerer_id()) {
            commentBuilder.append(commentBean.getNickname());
            commentBuilder.append(" : ").append(commentBean.getComment_text());
            names.add(commentBean.getNickname());
            listeners.add(userListener);
        } else {
            commentBuilder.append(commentBean.getNickname());
            commentBuilder.append(" 回复 ").append(commentBean.getAnswerer_name());
            commentBuilder.append(" : ").append(commentBean.getComment_text());

            names.add(commentBean.getNickname());
            names.add(commentBean.getAnswerer_name());
            listeners.add(userListener);
            listeners.add(answerListener);
        }

        commentTv.setText(commentBuilder.toString());


        // names and listeners are filled in step, so the name at each index is paired with the
        // listener at that same index when styled.
        String[] nickNames = new String[names.size()];
        names.toArray(nickNames);
        final View.OnClickListener[] onClickListeners = new View.OnClickListener[listeners.size()];
        JavaUtil.List2Array(listeners, onClickListeners);

        // Both tags are set before styling so the name listeners can read the reply from the view
        // when clicked.
        commentTv.setTag(commentBean);
        commentTv.setTag(R.id.comment_parent, parentBean);
        // Colours the listed names with the skin's chosen-text colour and attaches the matching
        // listener to each one.
        ViewUtil.Companion.setTextViewStyleAndOnClick(context, commentTv, nickNames, SkinCompatResources.getColor(context, R.color.nv_text_chose), -1, -1, false, onClickListeners);

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_post_recomment;
    }
}
