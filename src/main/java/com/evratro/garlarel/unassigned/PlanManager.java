/*
 * Starts the plan-detail, game-choice, recommendation-list and purchased-project screens from the
 * activity ActivityManager reports as current, and holds no state.
 */
package com.evratro.garlarel.unassigned;

import android.content.Intent;

import com.garlarel.lib.manager.plan.PlanManagerImp;
import com.evratro.garlarel.ui.expert.detail.PlanDetailActivity;
import com.evratro.garlarel.ui.personal.purchasedproject.PurProjectActivity;
import com.evratro.garlarel.ui.personal.recommendation.ChoseGameActivity;
import com.evratro.garlarel.ui.personal.recommendation.MyRecommendActivity;
import com.evratro.mvpbase.ActivityManager;

public class PlanManager implements PlanManagerImp {
    @Override
    public void openExpertDetailActivity(int expert_activity_id) {
        // Only this method passes an id, using PlanDetailActivity's Kotlin companion starter; the
        // other three start plain explicit Intents without extras.
        PlanDetailActivity.Companion.startToExpertDetailActivity(ActivityManager.getInstance().currentActivity(), expert_activity_id);
    }

    @Override
    public void openChoseGameActivity() {
        // The current activity is looked up twice, once as the Intent's context and once as the
        // receiver of startActivity.
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), ChoseGameActivity.class));
    }

    @Override
    public void openMyRecommendActivity() {
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), MyRecommendActivity.class));
    }

    @Override
    public void openPurProjectActivity(){
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), PurProjectActivity.class));
    }
}
