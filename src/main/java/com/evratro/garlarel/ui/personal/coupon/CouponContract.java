/*
 * Coupon view callbacks: showSuccess brings a CouponNum, getPostsSucces a List of CouponData,
 * getPostsAvailableSucces a CouponBeanData, onFailt an error code and message, and refreshPosts a
 * code.
 */
package com.evratro.garlarel.ui.personal.coupon;

import com.evratro.garlarel.ui.expert.bean.CouponNum;
import com.evratro.garlarel.ui.personal.coupon.bean.CouponBeanData;
import com.evratro.garlarel.ui.personal.coupon.bean.CouponData;
import com.evratro.mvpbase.view.BaseView;

import java.util.List;

public interface CouponContract {
    interface View extends BaseView {

        void showSuccess(int code, CouponNum bean);
        void getPostsSucces(List<CouponData> bean);
        void onFailt(int code, String msg);
        void refreshPosts(int code);
        void getPostsAvailableSucces(CouponBeanData data);
    }
}
