/*
 * Fetches data for the expert screen through the Retrofit helper objects and passes results to the
 * attached view. Every callback that touches the view first checks isViewActive, so responses that
 * arrive after the view has detached are dropped. getUserInfo never updates the view: it merges
 * profile fields into the cached login bean and saves that bean as JSON. getApplyStatus reports to
 * a caller-supplied listener instead of the view, with no isViewActive check. Network failures
 * otherwise go to the view's onFailt with the code and message unchanged.
 */
package com.evratro.garlarel.ui.expert.presenter

import com.google.gson.Gson
import com.garlarel.ad.bean.BannerBean
import com.garlarel.lib.bean.login.LoginBean
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.CommonRetrofit
import com.evratro.garlarel.model.ExpertRetrofit
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.expert.bean.ExpertMangerBean
import com.evratro.garlarel.ui.expert.contract.ExpertContract
import com.evratro.garlarel.ui.personal.bean.PersonalBean
import com.evratro.garlarel.ui.personal.expert.application.bean.ApplyAdbean
import com.evratro.mvpbase.presenter.BasePresenter

class ExpertPresenter : BasePresenter<ExpertContract.View>(){

    override fun onStart() {

    }
    fun getUserInfo(){
        // No request is made unless the stored "ISSINGIN" flag is true, so signed-out users
        // trigger no profile call.
        if(!SPfUtil.getInstance().getBoolean("ISSINGIN")){
            return
        }
        RetrofitAchieve.getPersonal(object : DefaultObserver<PersonalBean>(){
            override fun onSuccess(result: ResponseResult<PersonalBean>) {
                if (isViewActive){
                    val gson = Gson()
                    // Only these four profile fields are copied into the login manager's bean;
                    // every other field keeps its earlier value before the whole bean is saved
                    // again.
                    val bean:LoginBean =   GarlaRelManager.getLoginManager().getLoginBean()
                    bean.nickname=result.data?.nickname

                    bean.freezing_days=result.data?.freezing_days!!

                    bean.freezing_time=result.data?.freezing_time!!

                    bean.is_apply_for=result.data?.is_apply_for!!

                    // The bean is persisted under "LoginBean", and nothing tells the view that it
                    // changed.
                    SPfUtil.getInstance().setString("LoginBean", gson.toJson(bean))
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive){
                    view!!.onFailt(code,eMsg)
                }
            }
        })
    }
    fun getExpertHeadList(){
        ExpertRetrofit.getExpertManageList(object : DefaultObserver<ArrayList<ExpertMangerBean>>(){
            override fun onSuccess(result: ResponseResult<ArrayList<ExpertMangerBean>>) {
                if (isViewActive){
                    if (result.data!=null){
                        // A null data payload is ignored: neither refreshHeadImage nor onFailt is
                        // called.
                        view?.refreshHeadImage(result.data as ArrayList<ExpertMangerBean>)
                    }
                }
            }

            override fun onException(code: Int, eMsg: String?) {
                if (isViewActive){
                    view?.onFailt(code,eMsg)
                }
            }
        })
    }

    fun getBanners(map: HashMap<String, Any>) {
        // HashMap(map) makes a new map with nullable key and value types to match getBanners'
        // parameter, so the caller's map is not touched by this call.
        CommonRetrofit.getBanners(HashMap<String?, Any?>(map), object : DefaultObserver<ArrayList<BannerBean>>() {
            override fun onSuccess(result: ResponseResult<ArrayList<BannerBean>>) {
                // Exceptions thrown while the view refreshes the banner are caught and printed
                // here rather than escaping into the observer.
                try {
                    if (isViewActive) {
                        if (result.data != null) {
                            view?.refreshBanner(result.data as ArrayList<BannerBean>)
                        }
                    }
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String?) {
                if (isViewActive){
                    view?.onFailt(code,eMsg)
                }
            }
        })

    }


    /**
     * The callback getApplyStatus reports to in place of the view.
     */
    interface listnerContract{
        fun onFaile(code:Int,message:String)
        fun onSuccess(resp: ApplyAdbean?)
    }
    fun getApplyStatus(type:Int,listner:listnerContract){
        PersonalKRetrofit.userGetApplyStatus (type,object: DefaultObserver<ApplyAdbean>(){
            override fun onSuccess(result: ResponseResult<ApplyAdbean>) {

        // result.data may be null, and the listener is called whether or not the view is still
        // active.
        listner.onSuccess(result.data)
            }

            override fun onException(code: Int, eMsg: String) {
        listner.onFaile(code,eMsg)
            }
        })
    }
}
