/*
 * Declares seven no-argument navigation methods for member features: growth centre, coupons, coin
 * balance and its details, wallet, purchase records and withdrawal.
 */
package com.garlarel.lib.manager.member;

public interface MemberManagerImp {

    /**
     * 成长中心
     */
    void openMemberActivity();

    /**
     * 我的优惠券
     */
    void openCouponActivity();

    /**
     * 我的猫咪币
     */
    void openIntegralActivity();

    /**
     * 猫咪币详情
     */
    void openIntegralDetailsActivity();

    /**
     * 我的钱包
     */
    void openWalletActivity();

    /**
     * 消费记录
     */
    void openPurchaseDetailsActivity();

    /**
     * 提现
     */
    void openWithdrawalActivity();
}
