/*
 * Implements CircleManagerImp by passing each request to the static starter of the matching
 * circle, profile, fan-circle or post screen. Every call except the two PostActivity ones passes
 * the activity that ActivityManager reports as current, so a foreground activity must exist when
 * they run. No state is held, so the methods can be called in any order.
 */
package com.evratro.garlarel.unassigned;

import com.garlarel.lib.manager.circle.CircleManagerImp;
import com.evratro.garlarel.ui.circles.CirNewsActivity;
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2;
import com.evratro.garlarel.ui.circles.GarlarelCirActivity;
import com.evratro.garlarel.ui.circles.PersonCenterActivity;
import com.evratro.garlarel.ui.find.FanCirActivity;
import com.evratro.garlarel.ui.personal.write.PostActivity;
import com.evratro.mvpbase.ActivityManager;

public class CircleManager implements CircleManagerImp {

    @Override
    public void openCircleDetailActivity(int mNewsId, int mCircleId, int source) {
        // The source value is passed on unchanged with the news id and circle id.
        CirPostDetailActivity2.startNewsDetailActivity(ActivityManager.getInstance().currentActivity(), mNewsId, mCircleId, source);
    }

    @Override
    public void openToPersonCenterActivity(int userId) {
        PersonCenterActivity.startToPersonCenterActivity(ActivityManager.getInstance().currentActivity(), userId);
    }

    /**
     * This overload also passes a type value to PersonCenterActivity; the one-argument version
     * above leaves it out.
     */
    @Override
    public void openToPersonCenterActivity(int user_id, int type) {
        PersonCenterActivity.startToPersonCenterActivity(ActivityManager.getInstance().currentActivity(), user_id, type);
    }

    @Override
    public void openGarlarelCirActivity(int mLabelId) {
        // GarlarelCirActivity exposes its starter through a Kotlin companion object, so Java code
        // reaches it through Companion.
        GarlarelCirActivity.Companion.startGarlarelCirActivity(ActivityManager.getInstance().currentActivity(), mLabelId);
    }

    @Override
    public void openFanCirActivity() {
        FanCirActivity.startFanCirActivity(ActivityManager.getInstance().currentActivity());
    }

    @Override
    public void openCirNewsActivity(int circle_parent_id, int circle_id, String name) {
        CirNewsActivity.startCirNewsActivity(ActivityManager.getInstance().currentActivity(), circle_parent_id, circle_id, name);
    }

    @Override
    public void openPostActivityPost() {
        PostActivity.startPostActivityPost();
    }

    @Override
    public void openPostActivityProfit() {
        PostActivity.startPostActivityProfit();
    }
}
