/*
 * Contract for user session and account screens: a token, sign-in state and logout, plus open
 * methods and an Intent getter the caller starts itself. isSingIN returns a boxed Boolean, so
 * unboxing must allow for null.
 */
package com.garlarel.lib.manager.user;

import android.content.Context;
import android.content.Intent;

public interface UserInfoManagerImp {

    String getToken();

    Boolean isSingIN();

    void openCriticismActivity();

    void openAuthenticationActivity(int curLabelTag);

    void openCollectionKActivity();

    void openMyFollowActivity();

    void openSettingActivity();

    void openFeedbackActivity();

    void logOut();

    void openPushSettingsActivity();

    Intent getPushSettingIntent(Context context);
}
