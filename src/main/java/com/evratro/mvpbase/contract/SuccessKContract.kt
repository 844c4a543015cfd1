package com.evratro.mvpbase.contract

import com.evratro.mvpbase.view.BaseView

/**
 * 成功加载数据调用的回调
 */

interface SuccessKContract {
    /**
     * Views implement both callbacks. Message and data may be null.
     */
    interface View: BaseView{
       //显示成功  rat: 判断处理 data: 数据
       fun showSuccess(rat: Int, message: String?, data: Any?)

        /**
         * 失败回调
         */
        fun onFailt(code: Int, message: String?)
    }
}
