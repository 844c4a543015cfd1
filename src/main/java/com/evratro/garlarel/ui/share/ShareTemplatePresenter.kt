/*
 * Sends a photo-sharing request built from the four public fields and passes the outcome to the
 * attached view: success returns the code, message and data, and failure returns the error code
 * and message. Callers set id, type, isComment and ewmUrl before calling photoSharing, because the
 * request reads them when it is sent.
 */
package com.evratro.garlarel.ui.share

import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.share.bean.ShareTemplateBean
import com.evratro.mvpbase.contract.SuccessKContract
import com.evratro.mvpbase.presenter.BasePresenter

import org.json.JSONObject

class ShareTemplatePresenter: BasePresenter<SuccessKContract.View>(){

    var id = 0
    var type = ""
    var isComment = ""
    var ewmUrl = ""

    override fun onStart() {

    }

    fun photoSharing(){
        EncapsulationStrTwo()
        PersonalKRetrofit.photoSharing(id, type, isComment, ewmUrl, object :
            DefaultObserver<ShareTemplateBean>(){
            override fun onSuccess(result: ResponseResult<ShareTemplateBean>) {
                // This is checked in each callback because the response arrives later, and the
                // view may have detached by then.
                if (isViewActive) {
                    view.showSuccess(result.ret, result.msg, result.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    view.onFailt(code, eMsg)
                }
            }

        })
    }

    fun EncapsulationStrTwo(): String {
        val jsonObject = JSONObject()
        return Utils.Encryption(jsonObject)
    }

}
