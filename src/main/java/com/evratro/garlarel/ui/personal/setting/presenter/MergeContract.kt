/*
 * Declares the callbacks MergeAccountPresenter invokes on its view, a success and failure pair for
 * the lookup and another for the merge submit.
 */
package com.evratro.garlarel.ui.personal.setting.presenter

import com.evratro.mvpbase.view.BaseView

/**
 * desc   : 合并账号 MVP
 */
interface MergeContract {
    interface View : BaseView {
        fun showSuccess(rat: Int, message: String?, data: Any?)
        fun onFailt(code: Int, message: String?)

        //上传
        fun UploadMergeSuccess(rat: Int, message: String?, data: Any?)
        fun UploadMergeFailt(code: Int, message: String?)
    }
}
