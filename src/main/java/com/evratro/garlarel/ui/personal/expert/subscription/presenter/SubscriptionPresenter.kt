/*
 * Loads the signed-in user's subscribed experts page by page through PersonalKRetrofit and turns
 * follow toggles into collection-manager calls, reporting each outcome to the attached
 * SubscriptionContract.View. Paging state lives in one Sorter that onStart creates; every other
 * method dereferences it with !!, so onStart must run before any request. Each callback first
 * checks isViewActive, so a detached view receives nothing.
 */
package com.evratro.garlarel.ui.personal.expert.subscription.presenter

import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.bean.SubscriptonBean
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.home.common.Sorter
import com.evratro.garlarel.ui.personal.expert.subscription.bean.ExpertBean
import com.evratro.mvpbase.presenter.BasePresenter

 class SubscriptionPresenter : BasePresenter<SubscriptionContract.View>() {

    override fun onStart() {
        mSorter = Sorter();
    }
    private var mSorter: Sorter? = null

    var mList: MutableList<ExpertBean> = ArrayList()


    /**
     * 专家列表
     */
    fun getExpertSubscribeList(){
        getExpertDataList("")
    }


    fun getSearchList(keyWord: String){
        getExpertDataList(keyWord)
    }

    /**
     * Requests the Sorter's next page, and on success that page becomes the current one. Page 1 is
     * delivered as a refresh and also stores the total count, while any later page is delivered as
     * load-more. closeLoadMore follows once hasMore is false.
     */
    fun getExpertDataList(keyWord: String){
        PersonalKRetrofit.getExpertSubscribeList(mSorter!!.getNextPage(), mSorter!!.getPageSize(), keyWord, object : DefaultObserver<SubscriptonBean<ExpertBean>>() {

            override fun onSuccess(result: ResponseResult<SubscriptonBean<ExpertBean>>) {

                if(isViewActive()){
                    mSorter!!.setCurrPage(mSorter!!.getNextPage())
                    if(mSorter!!.getCurrPage() == 1){
                        mSorter!!.count = result.data.count
                        getView().refreshList(result.data.count,result.data.list)
                    }else{

                        getView().loadMoreList(result.data.count,result.data.list)
                    }

                    if(!mSorter!!.hasMore()){
                        getView().closeLoadMore()
                    }
                }

            }

            override fun onException(code: Int, eMsg: String) {
                if(isViewActive()){
                    getView().onFailure(code, eMsg)
                }
            }
        })
    }

    /**
     * 取消打开或者取消关注
     */
    fun cancel(id:Int,type:String,is_open:Boolean){
        // Example: cancel(7, "1", true) sends subject_id=7, follow_type=1 and is_open=1; type must
        // be numeric, since toInt throws otherwise.
        var map  =  HashMap<String,Any>()
        map.put("subject_id",id)
        map.put("follow_type",type.toInt())
        map.put("is_open",if (is_open) 1 else 0)
        toFollowOnOff(map)
    }

    fun toFollowOnOff(map: HashMap<String, Any>){
        GarlaRelManager.getCollectionManager().toFollowOnOff(map,object : CallImp{
            override fun onSuccess() {
                if(isViewActive()){
                    getView()?.refreshSubscribe()
                }
            }

            override fun onException() {
                if(isViewActive()){
                    getView()?.onFailure(0,"")
                }
            }
        })
    }

    fun setResetCurrPage(){
        mSorter!!.resetCurrPage()
    }

    fun refreshList(){
        mSorter!!.resetCurrPage()
        getExpertSubscribeList()
    }

    /**
     * Fetches only while the Sorter reports more pages; otherwise it just tells the view to stop
     * loading.
     */
    fun loadMore(){
        if(mSorter!!.hasMore()){
            getExpertSubscribeList()
        }else{
            getView().closeLoadMore()
        }
    }

    fun closeLoad(){
        getView().closeLoadMore()
    }

}
