/*
 * Fetches the avatar data from the server and passes it to the attached view. getSelectAvatar asks
 * PersonalKRetrofit for a HeadBean. On success the data is kept in mBean and passed to
 * showSuccess. On failure the code and message go to onFailt. The view is touched only while it is
 * still active.
 */
package com.evratro.garlarel.ui.personal.head.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.contract.SuccessContract
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.personal.head.bean.HeadBean
import com.evratro.mvpbase.presenter.BasePresenter

/**
 * @描述 用于描画头像界面
 */

class HeadImagePresenter : BasePresenter<SuccessContract.View>(){

    /**
     * Starts as an empty HeadBean whose lateinit fields are unset, so reading them before a
     * successful fetch throws.
     */
    var mBean : HeadBean = HeadBean()
    override fun onStart() {
    }

    fun getSelectAvatar(){
        PersonalKRetrofit.getSelectAvatar(object :  DefaultObserver<HeadBean>(){

            override fun onSuccess(result: ResponseResult<HeadBean>) {
                if (isViewActive()){
                    mBean = result.data
                    view.showSuccess(result.ret, result.msg, result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()){
                    view.onFailt(code, eMsg)
                }
            }
        })
    }


}
