/*
 * A centered text view that toggles a follow state on click, holding the subject id, follow type
 * and current state set through setParams. A click on a followed item unfollows, optionally after
 * a confirmation dialog, and a click on an unfollowed item follows. Both paths flip isFollow
 * locally and report to the callback, and following also posts an event for some follow types.
 * Nothing here changes the view's text or style.
 */
package com.evratro.garlarel.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

/**
 *  关注 or 取消关注
 **/
public class FollowTextView extends AppCompatTextView {
    private Context context;
    private int subject_id;
    private int follow_type;
    private FollowCallBack followCallBack;
    /**
     * Decides what the next click does; set by setParams or setFollow, and flipped by guanzhu and
     * followCancel.
     */
    private boolean isFollow;
    /**
     * 需要对取消关注二次提醒
     */
    private boolean need2NoticeForCancel = false;
    public void setNeed2NoticeForCancel(boolean need2NoticeForCancel) {
        this.need2NoticeForCancel = need2NoticeForCancel;
    }

    public void setFollowCallBack(FollowCallBack followCallBack) {
        this.followCallBack = followCallBack;
    }

    public FollowTextView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public FollowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public FollowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setParams(int subject_id, int follow_type, boolean isFollow) {
        this.subject_id = subject_id;
        this.follow_type = follow_type;
        this.isFollow = isFollow;
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        setGravity(Gravity.CENTER);
        // Any later setOnClickListener call replaces this follow toggle.
        setOnClickListener(mOnClickListener);
    }
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(isFollow) {
                if(need2NoticeForCancel) {
                    // The stored context is cast to Activity, so this path needs the view to be
                    // created with an Activity context.
                    ConfirmDialog confirmDialog = new ConfirmDialog((Activity) context, 1);
                    confirmDialog.setmTitle(LgTools.getString("Alert_UnfollowConfirm", "确定取消关注吗？"))
                            .setConfirmText(LgTools.getString("MT_OK", "确定"))
                            .setCancelText(LgTools.getString("MT_Cancel", "取消"))
                            .setConfirmListener(new ConfirmDialog.IActionListener() {
                                @Override
                                public void onAction(ConfirmDialog confirmDialog, String clickText) {
                                    // The unfollow runs only from the confirm action, after the
                                    // dialog is dismissed.
                                    confirmDialog.dismiss();
                                    followCancel(subject_id, follow_type);
                                }
                            }).show();
                } else {
                    followCancel(subject_id, follow_type);
                }
            } else {
                guanzhu(subject_id, follow_type);
            }
        }
    };


    /**
     * 关注
     */
    public void guanzhu(int subject_id, int follow_type) {
        setFollow(true);
        // Type 5 posts an event built with 2 and 0, types 1 and 4 post one built with 3 and 1, and
        // every other type posts nothing.
        if (follow_type == 5) {
            EventBus.getDefault().post(new JumpToFavView.Jump2FavEvent(2, 0));
        } else if (follow_type == 1 || follow_type == 4) {
            EventBus.getDefault().post(new JumpToFavView.Jump2FavEvent(3, 1));
        }
        if(followCallBack != null) {
            // Passes the view and its tag so the caller can tell which item changed; it runs right
            // after the local flip, with no request made here.
            followCallBack.onSuccess(this, getTag());
        }
    }

    /**
     * 取消关注
     */
    public void followCancel(int subject_id, int follow_type) {
        // Uses the same onSuccess callback as following, so the caller reads isFollow to tell
        // which action happened.
        setFollow(false);
        if(followCallBack != null) {
            followCallBack.onSuccess(this, getTag());
        }
    }

    public interface FollowCallBack {
        void onSuccess(FollowTextView followTextView, Object tag);
        void onFaile();
    }
}
