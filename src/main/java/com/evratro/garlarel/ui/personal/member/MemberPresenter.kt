/*
 * Fetches member-center data and redeems exchange codes through PersonalKRetrofit, passing each
 * result to the attached MemberContract.View only while isViewActive is true. toExChange shows
 * progress before its request and hides it on both the success and the exception path. When the
 * returned gift status reports success, it also clears the stored GIFT_KEY string.
 */
package com.evratro.garlarel.ui.personal.member

import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.personal.member.bean.GiftBean
import com.evratro.garlarel.ui.personal.member.bean.MemberBean
import com.evratro.garlarel.ui.personal.wallet.bean.DiamondsBean
import com.evratro.mvpbase.presenter.BasePresenter

import java.util.HashMap

class MemberPresenter : BasePresenter<MemberContract.View>() {

    private var mList: DiamondsBean? = null

    /**
     *获取会员中心
     */
    fun getMembershipCenter(){
        // Requests with the argument 1. On success the result is forced non-null with !!, and its
        // ret, msg and data go to showSuccess. On failure the code and message go to onFailt.
        PersonalKRetrofit.getMembershipCenter(1, object : DefaultObserver<MemberBean>() {
            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    view.onFailt(code, eMsg)
                }
            }
            override fun onSuccess(result: ResponseResult<MemberBean>?) {
                if (isViewActive) {
                    view.showSuccess(result!!.ret,result.msg,result.data)
                }
            }

        })
    }

    /**
     *  确认收款确认
     */
    fun toConfirmPayState(order_no: String?) {

        val map = HashMap<String, String?>()
        map["order_no"] = order_no

    }

    /**
     *  优惠券领取
     */
    fun toExChange(exchangeCode: String) {
        // Unlike the callbacks below, this call has no isViewActive guard, so the view must be
        // attached when toExChange is called.
        view.showProgress()
        PersonalKRetrofit.getExchangeGiftState(exchangeCode, 0, object : DefaultObserver<GiftBean>() {
            override fun onSuccess(result: ResponseResult<GiftBean>) {
                try {
                    if (isViewActive) {
                        val bean = result.data

                        // 领取成功 activity_receive_status = 2
                        if (bean.activity_receive_status == 2) {
                            view.showGiftCollectionOk()
                            SPfUtil.getInstance().setString("GIFT_KEY", "") // 清空活动数据
                        }

                    }
                    // hideProgress runs outside the isViewActive check, and any exception raised
                    // in this block is caught and only printed.
                    view.hideProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    view.hideProgress()
                    // Error code 20024 hands the same exchange code to bindPhone; every other code
                    // only hides the progress.
                    if (code == 20024) {
                        view.bindPhone(exchangeCode)
                    }
                }
            }
        })
    }

    override fun onStart() {

    }




}
