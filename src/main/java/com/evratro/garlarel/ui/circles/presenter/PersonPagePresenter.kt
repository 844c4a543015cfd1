/*
 * Loads an expert's homepage data and toggles follow state, forwarding each outcome to the
 * attached view. Every callback checks isViewActive first, so results that arrive after the view
 * is gone are dropped.
 */
package com.evratro.garlarel.ui.circles.presenter

import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.circles.presenter.pcallback.PersonPageCallBack
import com.evratro.garlarel.ui.circles.response.UserInfo2
import com.evratro.mvpbase.presenter.BasePresenter

class PersonPagePresenter : BasePresenter<PersonPageCallBack.View>() {

    fun getPersonalHomepage(expert_id: Int) {
        ExpertRetrofit.getPersonalHomepage(
            expert_id,
            object : DefaultObserver<UserInfo2>() {
                override fun onSuccess(result: ResponseResult<UserInfo2>) {
                    if (isViewActive()) {
                        getView()!!.onGetUserPageInfoSuccess(result.getData())
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        getView()!!.onReqFaile(code, eMsg)
                    }
                }

            })
    }

    /**
     * The request body is the given map. follow_type and is_open are not sent here; they are only
     * handed back to the view on success.
     */
    fun toFollowOnOff(follow_type: Int, is_open: Int, map: HashMap<String, Any>) {
        GarlaRelManager.getCollectionManager().toFollowOnOff(map,
            object : CallImp {
                override fun onSuccess() {
                    if (isViewActive()) {
                        getView()?.onFollowOnOffSuccess(follow_type, is_open)
                    }
                }

                override fun onException() {
                    if (isViewActive()) {
                        // The failure callback carries no details, so the view gets code 0 and no
                        // message text.
                        getView()?.onReqFaile(0, "")
                    }
                }

            }
        )
    }


    override fun onStart() {

    }

}
