/*
 * Fetches coupon data for a CouponContract.View through PersonalKRetrofit. Each request passes a
 * DefaultObserver whose callbacks forward results to the view, but only while isViewActive is
 * true. Results that arrive after the view has gone inactive are dropped.
 */
package com.evratro.garlarel.ui.personal.coupon

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.personal.coupon.bean.CouponBeanData
import com.evratro.mvpbase.presenter.BasePresenter

class UsedPresenter : BasePresenter<CouponContract.View>(){

    override fun onStart() {}

    /**
     * On success, a non-null coupon_list goes to getPostsSucces, and a null list becomes onFailt
     * with code 0. In both cases the whole data object then goes to getPostsAvailableSucces. Any
     * exception thrown along the way, including from the view's own methods, is reported as
     * onFailt with code 0.
     */
    fun getCouponList(mark_type:Int,sort:Int,plan_id:Int) {
        PersonalKRetrofit.getCouponList(mark_type,sort,plan_id,object : DefaultObserver<CouponBeanData>() {
            override fun onSuccess(result: ResponseResult<CouponBeanData>) {
                if (isViewActive) {
                    try {
                        if(result.data.coupon_list != null){
                            view!!.getPostsSucces(result.data.coupon_list)
                        }else{
                            view!!.onFailt(0,"暂未有数据")
                        }
                        view!!.getPostsAvailableSucces(result.data)
                    }catch (e:Exception){
                        view!!.onFailt(0,"暂未有数据")
                        e.printStackTrace()
                    }

                }
            }

            // The failure code and message are passed to the view unchanged.
            override fun onException(code: Int, eMsg: String?) {
                if (isViewActive) {
                    view!!.onFailt(code, eMsg)
                }
            }
        })
    }

    /**
     * The selection result is passed to showSuccess with a fixed code of 0.
     */
    fun getCouponSelection(plan_id:Int) {
        PersonalKRetrofit.getCouponSelection(plan_id,object : DefaultObserver<com.evratro.garlarel.ui.expert.bean.CouponNum>() {
            override fun onSuccess(result: ResponseResult<com.evratro.garlarel.ui.expert.bean.CouponNum>) {
                if (isViewActive) {
                    view!!.showSuccess(0, result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    view!!.onFailt(code, eMsg)
                }

            }
        })
    }
}
