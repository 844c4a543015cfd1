/*
 * Available-coupon view callbacks: a CouponNum through showSuccess, a CouponBeanData through
 * getPostsSucces, onFailt with code and message, and refreshPosts with a code.
 */
package com.evratro.garlarel.ui.personal.coupon;

import com.evratro.garlarel.ui.expert.bean.CouponNum;
import com.evratro.garlarel.ui.personal.coupon.bean.CouponBeanData;
import com.evratro.mvpbase.view.BaseView;

public interface CouponContractavailable {
    interface View extends BaseView {
        void showSuccess(int code, CouponNum bean);
        void getPostsSucces(CouponBeanData data);
        void onFailt(int code, String msg);
        void refreshPosts(int code);
    }
}
