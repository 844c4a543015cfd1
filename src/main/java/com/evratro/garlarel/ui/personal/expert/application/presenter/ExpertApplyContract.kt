/*
 * Declares the callbacks for the expert application screen. They come in success and error pairs
 * for the OSS config request, the media upload, the form config request and the final submission.
 */
package com.evratro.garlarel.ui.personal.expert.application.presenter

import com.evratro.mvpbase.view.BaseView

/**
 * Groups the View contract so that the presenter can be typed against ExpertApplyContract.View.
 */
interface ExpertApplyContract {

    /**
     * 视图接口
     */
    interface View : BaseView {
        /**
         * 获取 OSS 配置成功
         */
        fun onOssSuccess(ossconfig: String?)

        /**
         * 获取 OSS 配置失败
         */
        fun onOssError(code: Int, message: String?)


        /**
         * 上传图片全部成功
         */
        fun UploadPpicturesSuccess(message: String?)


        /**
         * 上传图片失败
         */
        fun UploadPpicturesError()

        /**
         * 服务端获取配置文件成功
         */
        fun onConfigSuccess(data: Any?)

        /**
         * 服务端获取配置文件失败
         */
        fun onConfigError(code: Int, message: String?)

        /**
         * 提交成功
         */
        fun showSuccess(rat: Int, message: String?, data: Any?)

        /**
         * 情况异常
         */
        fun onFailt(code: Int, message: String?)

    }

}
