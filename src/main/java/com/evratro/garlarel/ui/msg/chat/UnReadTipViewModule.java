package com.evratro.garlarel.ui.msg.chat;

import android.view.View;
import android.widget.TextView;

import com.evratro.garlarel.R;

/**
 * The unread bar ChatActivity shows on first load when 10 or more messages are unread: it shows
 * the count, and a tap scrolls to the first unread message and hides the bar.
 */
public class UnReadTipViewModule {

    public UnReadTipViewModule(ChatActivity activity) {
        TextView tipTv = activity.findViewById(R.id.unread_tip_tv);
        tipTv.setText(activity.getString(R.string.msg_unread_tip, activity.getPresenter().getUnRead()));
        tipTv.setVisibility(View.VISIBLE);
        tipTv.setOnClickListener(v -> {
            int position = activity.getPresenter().getUnReadCommentPosition();
            if (position >= 0) {
                activity.mMessageRecycler.scrollToPosition(position);
            }
            tipTv.setVisibility(View.GONE);
        });
    }
}
