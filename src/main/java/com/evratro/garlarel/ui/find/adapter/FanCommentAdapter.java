/*
 * Renders one post's comments as single lines of text, either "nickname : text" or, for replies,
 * "nickname 回复 reply_user : text". Each line carries the comment as its default tag and the owning
 * post under R.id.comment_parent. One shared click listener from setActionsOnClickListener can
 * therefore act on both. The owner must call setParentBean before setData so the keyed tag points
 * at the right post.
 */
package com.evratro.garlarel.ui.find.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.find.bean.FanCommentModel;
import com.evratro.garlarel.ui.find.bean.FanNewsModel;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter;
import com.evratro.mvpbase.view.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class FanCommentAdapter extends BaseRecyclerAdapter<FanCommentModel> {

    private View.OnClickListener actionsOnClickListener;
    private Context context;

    public void setParentBean(FanNewsModel parentBean) {
        this.parentBean = parentBean;
    }

    private FanNewsModel parentBean;

    public void setActionsOnClickListener(View.OnClickListener actionsOnClickListener) {
        this.actionsOnClickListener = actionsOnClickListener;
    }

    public FanCommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    @Override
    public void bindView(RecyclerViewHolder holder, int position) {
        FanCommentModel dataBean = getData().get(position);
        TextView commentTv = (TextView) holder.getView(R.id.commentTv);
        StringBuilder sb = new StringBuilder();
        // Collects the substrings handed to ViewUtil for styling: the comment text, plus the word
        // "回复" for replies.
        List<String> strings = new ArrayList();

        if (dataBean.isReply()) {
            // Example: nickname "A" replying to "B" with "hi" gives "A 回复 B : hi".
            sb.append(dataBean.getNickname())
                    .append(" 回复 ").append(dataBean.getReply_user()).append(" : ")
                    .append(dataBean.getComment_text());
            strings.add("回复");
            strings.add(dataBean.getComment_text());
        } else {
            sb.append(dataBean.getNickname())
                    .append(" : ").append(dataBean.getComment_text());
            strings.add(dataBean.getComment_text());
        }
        commentTv.setText(sb.toString());
        commentTv.setTag(dataBean);
        commentTv.setTag(R.id.comment_parent, parentBean);
        commentTv.setOnClickListener(actionsOnClickListener);
        String[] stringsStr = new String[strings.size()];
        strings.toArray(stringsStr);

        // Runs after setText so the styling applies to the final string. The grey is read through
        // SkinCompatResources, so it comes from the active skin.
        ViewUtil.Companion.setTextViewStyleAndOnClick(context, commentTv, stringsStr, SkinCompatResources.getColor(context,R.color.grey), -1, -1, false, null);

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_fan_comment;
    }

}
