/*
 * Shared base for the report and appeal screens. initData sets a title and requests the OSS
 * configuration, and the uploader is created only when that request succeeds. UploadRecord shows a
 * progress indicator and then either sends the form at once when no images are chosen, or uploads
 * every image, joins the returned paths with "|" into "material" and then sends. tortReport
 * chooses the report or appeal endpoint from isReport. Success shows a toast, hides the progress
 * and closes the screen, while failure shows the error message and hides the progress. upSeletImgs
 * is state shared across the upload callbacks and is reset at the start of each submission.
 */
package com.evratro.garlarel.ui.report

import android.os.Bundle
import android.util.Log
import android.widget.TextView

import com.lzy.imagepicker.bean.ImageItem
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.ToastUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.model.ReportRetrofit
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.report.bean.RerportTypeBeanItem
import com.evratro.mvpbase.mvputils.oss.ImgVideoBean
import com.evratro.mvpbase.mvputils.oss.OnUploadListener
import com.evratro.mvpbase.mvputils.oss.UploadOssUtil
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import java.util.Objects

abstract class RerportBaseActivity : BaseActivity<BaseNullKtPresenter>() {
    var reportBean: RerportTypeBeanItem? = null
    private var mUploadUtil: UploadOssUtil? = null
    /**
     * This is assigned in the same callback that creates mUploadUtil, so a non-null mUploadUtil
     * means it has already been set.
     */
    lateinit var Ossconfig: String
    /**
     * These are the paths reported by finished uploads, gathered for the current submission only.
     */
    var upSeletImgs = mutableListOf<String>()

    override fun initData(savedInstanceState: Bundle?) {
        // A subclass that sets its own title after calling super replaces this one.
        findViewById<TextView>(R.id.textTitle).text = "侵权举报"
        OssData()
    }

    fun OssData() {
        Log.d(TAG, "OssData:初始化")
        RetrofitAchieve.getOSSConfig(object : DefaultObserver<String>() {
            override fun onSuccess(result: ResponseResult<String>) {
                Ossconfig = "${result.data}"
                mUploadUtil = UploadOssUtil(3)
            }

            // A failure leaves mUploadUtil null, so the next UploadRecord call with images reports
            // the error and calls OssData again.
            override fun onException(code: Int, eMsg: String) {

            }


        })
    }

    /**
     * 上传记录
     */
    fun UploadRecord(isReport:Boolean,selectImg: List<ImageItem>,map: MutableMap<String, Any?>){
        // The progress shown here is hidden in the request callbacks of tortReport, or when the
        // images cannot be uploaded.
        showProgress("正在提交")
        // Clearing first keeps paths from an earlier submission out of this one's "material".
        upSeletImgs.clear()
        if (selectImg.size == 0) {
            tortReport(isReport,map)
        }else{
            // Images cannot be uploaded without the configuration, so the progress is hidden and
            // the configuration is requested again, which lets a later tap succeed.
            if (mUploadUtil == null) {
                hideProgress()
                ToastUtil.show(getContext(), "上传配置获取失败，请重试")
                OssData()
                return
            }
            val list = ArrayList<ImgVideoBean>()
            for (i in 0..(selectImg.size - 1)) {
                // Each chosen image is sent as its local path with type 0.
                val bean = ImgVideoBean(0, selectImg.get(i).path)
                list.add(bean)
            }
            mUploadUtil!!.submitAll(getContext(), Ossconfig, list)

            mUploadUtil!!.setOnUploadListener(object : OnUploadListener {
                override fun onThreadProgressChange(position: Int, percent: Int) {

                }

                override fun onThreadFinish(position: Int, imgPath: String) {
                    upSeletImgs.add(imgPath)
                }

                override fun onThreadInterrupted(position: Int) {

                }

                override fun onAllFailed() {
                    runOnUiThread {
                        hideProgress()
                        ToastUtil.show(getContext(), "图片上传失败")
                    }
                }

                override fun onAllSuccess() {
                    // Two finished uploads reported as p1 and p2 give "p1|p2".
                    val imgs = upSeletImgs.joinToString("|")
                   map["material"] = imgs
                    tortReport(isReport,map)
                }
            })
        }

    }

    fun tortReport(isReport:Boolean, map: MutableMap<String, Any?>) {
        if (isReport){
            // The cast requires the caller's map to be a HashMap, which RepresentationsActivity
            // supplies.
            ReportRetrofit.tortReport(map as HashMap<String, Any>, object : DefaultObserver<Objects>() {
                override fun onSuccess(result: ResponseResult<Objects>) {
                    ToastUtil.show(getContext(), "举报成功")
                    hideProgress()
                    // Closing the screen on success means the form cannot be sent again from it.
                    finish()
                }
                override fun onException(code: Int, eMsg: String?) {
                    ToastUtil.show(getContext(), eMsg)
                   hideProgress()
                }

            })
        }else{
            ReportRetrofit.tortAppeal(map as HashMap<String, Any>, object : DefaultObserver<Objects>() {
                override fun onSuccess(result: ResponseResult<Objects>) {
                    // This is the appeal branch, taken when isReport is false, as it is when
                    // RepresentationsActivity submits.
                    ToastUtil.show(getContext(), "申诉成功")
                    hideProgress()
                    finish()
                }
                override fun onException(code: Int, eMsg: String?) {
                    ToastUtil.show(getContext(), eMsg)
                    hideProgress()
                }

            })
        }

    }

}
