/*
 * Fetches the expert list and toggles follows, passing each asynchronous result to the attached
 * view. Every callback checks isViewActive first, so results that arrive once the view is inactive
 * are dropped.
 */
package com.evratro.garlarel.ui.expert.all.contract

import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.ui.expert.all.bean.AllExpertBean
import com.evratro.mvpbase.presenter.BasePresenter

class ExpertAllPresenter : BasePresenter<ExpertAllContract.View>() {
    override fun onStart() {

    }
    fun getExpertAllList(keyword:String,page:Int){
        ExpertRetrofit.getExpertAllList(keyword,page,object :DefaultObserver<SubscriptonBean<AllExpertBean>>(){
            override fun onSuccess(result: ResponseResult<SubscriptonBean<AllExpertBean>>) {
                if (isViewActive) {
                    view?.refreshData(result.data.list)
                }
            }

            override fun onException(code: Int, eMsg: String?) {
                if (isViewActive) {
                    view?.onFailt(code, eMsg)
                }

            }

        })
    }
    /**
     * Only map is sent with the request; follow_type and is_open are not, and are just echoed back
     * to onFollowOnOffSuccess.
     */
    fun toFollowOnOff(follow_type:Int,is_open:Int,map: HashMap<String, Any>){
        GarlaRelManager.getCollectionManager().toFollowOnOff(map, object :CallImp{
            override fun onSuccess() {
                if (isViewActive) {
                    view?.onFollowOnOffSuccess(follow_type, is_open)
                }
            }

            override fun onException() {
                if (isViewActive) {
                    // The failure callback gives no details, so a fixed code 0 and an empty
                    // message are passed.
                    view?.onReqFaile(0,"")
                }
            }

        })
    }

}
