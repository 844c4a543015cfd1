/*
 * Fetches an OSS configuration string and the channel list, posts an article and adds a draft,
 * each through RetrofitAchieve or PersonalKRetrofit with an anonymous DefaultObserver. Each
 * observer passes result.data to the attached view on success, or the code and message on failure,
 * but only while isViewActive() is true, so results that arrive after the view is gone are
 * dropped. OSS failures go to onOssFaile, while the other three requests share onReqFaile, so the
 * view cannot tell from that callback which request failed.
 */
package com.evratro.garlarel.ui.personal.write.presenter

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.personal.write.bean.ChanelListResp
import com.evratro.garlarel.ui.personal.write.bean.WritingDraftBean
import com.evratro.garlarel.ui.personal.write.presenter.callback.WriteCallBack
import com.evratro.garlarel.ui.personal.write.req.WritingDataReq
import com.evratro.mvpbase.presenter.BasePresenter

/**
 * onStart does nothing, so no request runs until the view calls one of the methods below.
 */
class WritePresenter : BasePresenter<WriteCallBack.View>() {
    override fun onStart() {
    }

    fun getOSSConfig() {
        RetrofitAchieve.getOSSConfig(object : DefaultObserver<String>() {
            override fun onSuccess(result: ResponseResult<String>) {
                if (isViewActive()) {
                    view.onOssSuccess(result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view.onOssFaile(code, eMsg)
                }
            }
        })
    }


    /**
     * 获取频道
     */
    fun getChanelList() {
        PersonalKRetrofit.getChanelList(object :
            DefaultObserver<ChanelListResp>() {
            override fun onSuccess(result: ResponseResult<ChanelListResp>) {
                if (isViewActive()) view?.onGetChanelList(result.data)
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) view?.onReqFaile(code, eMsg)
            }

        })

    }

    /**
     * 发文
     */
    fun postWriting(
        req: WritingDataReq
    ) {
        PersonalKRetrofit.postWriting(
            req,
            object :
                DefaultObserver<String>() {
                override fun onSuccess(result: ResponseResult<String>) {
                    // The view receives only the response's data string, not the whole
                    // ResponseResult with its code.
                    if (isViewActive()) view?.onPostWritingSuccess(result.data)
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) view?.onReqFaile(code, eMsg)
                }

            })
    }


    /**
     * 新增草稿
     */

    fun addDrafit(req: WritingDraftBean?) {
        // A null draft sends no request and triggers no view callback, so the view hears neither
        // success nor failure.
        req?.let {
            PersonalKRetrofit.addWritingDraft(it, object : DefaultObserver<WritingDraftBean>() {
                override fun onSuccess(result: ResponseResult<WritingDraftBean>) {
                    if (isViewActive()) view?.onAddWritingDraftSuccess(result.data)
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) view?.onReqFaile(code, eMsg)
                }

            })
        }
    }

}
