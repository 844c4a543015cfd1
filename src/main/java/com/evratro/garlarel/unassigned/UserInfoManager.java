/*
 * Implements the library's user-info contract using two sources: the SPfUtil preference store for
 * sign-in state and token, and the screen ActivityManager reports as current for every open
 * method. The open methods therefore need a current activity to be registered when they run.
 */
package com.evratro.garlarel.unassigned;

import android.content.Context;
import android.content.Intent;

import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.user.UserInfoManagerImp;
import com.evratro.garlarel.ui.personal.activity.CriticismActivity;
import com.evratro.garlarel.ui.personal.activity.FeedbackActivity;
import com.evratro.garlarel.ui.personal.activity.MyFollowActivity;
import com.evratro.garlarel.ui.personal.collection.CollectionKActivity;
import com.evratro.garlarel.ui.personal.setting.SettingActivity;
import com.evratro.garlarel.ui.personal.setting.activity.PushSettingsActivity;
import com.evratro.mvpbase.ActivityManager;

public class UserInfoManager implements UserInfoManagerImp {

    @Override
    public Boolean isSingIN() {
        // Reads the same key that logOut writes, so the two must use identical spelling.
        return SPfUtil.getInstance().getBoolean("ISSINGIN");
    }
    @Override
    public String getToken() {
        // logOut leaves this value stored; only the sign-in flag is reset there.
        return SPfUtil.getInstance().getString("TOKEN");
    }
    @Override
    public void logOut() {
        SPfUtil.getInstance().setBoolean("ISSINGIN",false);
    }
    @Override
    public Intent getPushSettingIntent(Context cxt) {
        // The Intent is returned rather than started, so the caller chooses the context that
        // launches it.
        Intent i = new Intent(cxt, PushSettingsActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        return i;
    }
    @Override
    public void openAuthenticationActivity(int typeId) {

    }
    @Override
    public void openPushSettingsActivity() {
        // Unlike getPushSettingIntent, no flags are added, and the current activity serves both as
        // the Intent's context and as the launcher.
        Intent i = new Intent(ActivityManager.getInstance().currentActivity(), PushSettingsActivity.class);
        ActivityManager.getInstance().currentActivity().startActivity(i);
    }
    @Override
    public void openFeedbackActivity() {
        FeedbackActivity.startFeedbackActivity(ActivityManager.getInstance().currentActivity());
    }
    @Override
    public void openSettingActivity() {
        SettingActivity.startSettingActivity(ActivityManager.getInstance().currentActivity());
    }
    @Override
    public void openMyFollowActivity() {
        // currentActivity() is looked up twice, so the context and the launcher match only if both
        // calls return the same activity.
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), MyFollowActivity.class));
    }
    @Override
    public void openCriticismActivity() {
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), CriticismActivity.class));
    }
    @Override
    public void openCollectionKActivity() {
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), CollectionKActivity.class));
    }
}
