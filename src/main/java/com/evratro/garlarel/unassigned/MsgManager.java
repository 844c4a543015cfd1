/*
 * Opens chat and message screens from the activity ActivityManager reports as current;
 * openNoticeActivity and openRemindMsgActivity both start RemindMsgActivity.
 */
package com.evratro.garlarel.unassigned;

import android.content.Intent;

import com.garlarel.lib.manager.msg.MsgManagerImp;
import com.evratro.garlarel.ui.msg.about.RemindMsgActivity;
import com.evratro.garlarel.ui.msg.about.StandInsideLetterActivity;
import com.evratro.garlarel.ui.msg.chat.ChatActivity;
import com.evratro.mvpbase.ActivityManager;

public class MsgManager implements MsgManagerImp {
    @Override
    public void openChatActivity(int to_uid, String avatar, int to_user_type, String name, String f_uid) {
        // All five arguments go to ChatActivity.startUI unchanged; to_uid is an int, while f_uid
        // is passed as a String.
        ChatActivity.startUI(ActivityManager.getInstance().currentActivity(), to_uid, avatar, to_user_type, name, f_uid);
    }

    @Override
    public void openNoticeActivity() {
        // Builds the same Intent as openRemindMsgActivity below, so both entry points open the
        // same screen.
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), RemindMsgActivity.class);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openStandInsideLetterActivity() {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), StandInsideLetterActivity.class);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openRemindMsgActivity() {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), RemindMsgActivity.class);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openSystemNoticeActivity() {

    }
}
