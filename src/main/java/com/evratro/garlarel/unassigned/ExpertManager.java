/*
 * Opens expert-related screens from the activity ActivityManager reports as current. Three methods
 * build an explicit Intent and call startActivity on that same activity; one uses
 * ExpertAdActivity's companion starter. No state is held.
 */
package com.evratro.garlarel.unassigned;

import android.content.Intent;

import com.garlarel.lib.manager.expert.ExpertManagerImp;
import com.evratro.garlarel.ui.expert.all.ExpertAllActivity;
import com.evratro.garlarel.ui.famous.FamousListActivity;
import com.evratro.garlarel.ui.personal.expert.application.ExpertAdActivity;
import com.evratro.garlarel.ui.personal.expert.subscription.SubscriptionActivity;
import com.evratro.mvpbase.ActivityManager;

public class ExpertManager implements ExpertManagerImp {
    @Override
    public void openFamousListActivity() {
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), FamousListActivity.class));
    }

    @Override
    public void openExpertAllActivity() {
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), ExpertAllActivity.class));
    }

    @Override
    public void openExpertAdActivity() {
        // Passes the fixed string Expert_Application to the starter; how the screen uses it is
        // decided inside ExpertAdActivity.
        ExpertAdActivity.Companion.startActivity(ActivityManager.getInstance().currentActivity(), "Expert_Application");
    }

    @Override
    public void openSubscriptionActivity() {
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), SubscriptionActivity.class));
    }
}
