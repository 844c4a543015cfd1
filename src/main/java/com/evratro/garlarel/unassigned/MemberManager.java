/*
 * Opens IntegralActivity, IntegralDetailsActivity, MemberActivity, CouponActivity,
 * PurchaseDetailsActivity, WithdrawalActivity and WalletActivity. Every method builds an explicit
 * Intent with no extras and starts it from the activity that ActivityManager reports as current.
 * That activity must exist at call time. No state is held, so the methods do not depend on one
 * another.
 */
package com.evratro.garlarel.unassigned;

import android.content.Intent;

import com.garlarel.lib.manager.member.MemberManagerImp;
import com.evratro.garlarel.ui.personal.activity.IntegralActivity;
import com.evratro.garlarel.ui.personal.activity.IntegralDetailsActivity;
import com.evratro.garlarel.ui.personal.coupon.CouponActivity;
import com.evratro.garlarel.ui.personal.member.MemberActivity;
import com.evratro.garlarel.ui.personal.wallet.PurchaseDetailsActivity;
import com.evratro.garlarel.ui.personal.wallet.WalletActivity;
import com.evratro.garlarel.ui.withdrawal.WithdrawalActivity;
import com.evratro.mvpbase.ActivityManager;

public class MemberManager implements MemberManagerImp {

    @Override
    public void openIntegralActivity() {
        // currentActivity() is called twice, once for the Intent's context and once to start it;
        // both calls have to return the same activity for the launch to come from the Intent's
        // context.
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), IntegralActivity.class);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openIntegralDetailsActivity() {
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), IntegralDetailsActivity.class));
    }

    @Override
    public void openMemberActivity() {
        Intent intent = new Intent(ActivityManager.getInstance().currentActivity(), MemberActivity.class);
        ActivityManager.getInstance().currentActivity().startActivity(intent);
    }

    @Override
    public void openCouponActivity() {
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), CouponActivity.class));
    }

    @Override
    public void openPurchaseDetailsActivity() {
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), PurchaseDetailsActivity.class));
    }

    @Override
    public void openWithdrawalActivity() {
        // WithdrawalActivity comes from the ui.withdrawal package; every other target here is
        // under ui.personal.
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), WithdrawalActivity.class));
    }

    @Override
    public void openWalletActivity() {
        ActivityManager.getInstance().currentActivity().startActivity(new Intent(ActivityManager.getInstance().currentActivity(), WalletActivity.class));
    }
}
