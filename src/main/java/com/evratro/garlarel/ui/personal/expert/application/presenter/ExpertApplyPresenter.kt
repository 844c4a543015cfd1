/*
 * Drives the expert application screen: it loads identity details, filter options and the form
 * config, then submits the application either as text only or after uploading media to OSS. A
 * media submission is a chain. OssData must succeed first to set Ossconfig and mUploadUtil, then
 * UploadData uploads the chosen record images, then the identity images and video, and finally
 * postApplyExpert sends the fields with the uploaded URLs. The upload stages share one
 * UploadOssUtil and pass their results through mRecordList and imgOssList. Most results reach the
 * contract view, but two requests report to a listener passed in by the caller.
 */
package com.evratro.garlarel.ui.personal.expert.application.presenter

import android.content.Context
import com.google.gson.Gson
import com.garlarel.lib.bean.database.FilteringBottomBean
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.evratro.garlarel.model.CourseRetrofit
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.circles.bean.ImgModel
import com.evratro.garlarel.ui.personal.expert.application.ExpertApplyActivity
import com.evratro.garlarel.ui.personal.expert.application.bean.AuthenticationBean
import com.evratro.garlarel.ui.personal.expert.application.bean.ExpertConfigbean
import com.evratro.mvpbase.mvputils.oss.ImgVideoBean
import com.evratro.mvpbase.mvputils.oss.OnUploadListener
import com.evratro.mvpbase.mvputils.oss.UploadOssUtil
import com.evratro.mvpbase.presenter.BasePresenter
import com.evratro.mvpbase.view.BaseView

/**
 * 专家申请界面
 */
class ExpertApplyPresenter :
        BasePresenter<ExpertApplyContract.View>() {

    /**
     * Stays null until OssData succeeds while the view is active, and UploadData does nothing
     * until then. Both upload stages reuse this instance, and each sets its own listener right
     * after submitting.
     */
    private var mUploadUtil: UploadOssUtil? = null

    /**
     * 类型
     */
    var type: Int = 0

    /**
     * 正面图片
     */
    var mPositivePath = ""

    /**
     * 反面图片
     */
    var mBackImgPath = ""
    /**
     * 手持证件图片
     */
    var mHoldPath = ""

    /**
     * 个人介绍视频
     */
    var mVideoPath = ""

    /**
     * 姓名
     */
    var nickname: String = ""

    /**
     * 证件编号
     */
    var idcard: String = ""


    protected var mGson = Gson()

    /**
     * 选择图片 有序集合
     * [type] 0 图片 1,视频
     */
    var selectImg = mutableListOf<ImgModel>()

    /**
     * 已经上传成功的 图片
     */
    var mRecordList: MutableList<ImgVideoBean> = mutableListOf()


    /**
     * 标签
     */
    var tagging: MutableList<Int> = mutableListOf()


    /**
     * 简介
     */
    var brief_introduction = ""


    /**
     * 已经上传成功的 图片
     */
    var imgOssList: MutableList<ImgVideoBean> = mutableListOf()

    /**
     * 授权信息
     */
    lateinit var Ossconfig: String


    /**
     * 获取认证信息
     */
    fun getAuthentication(listener: AuthenticationListener) {
        // Unlike the other requests, this one does not check isViewActive. It fills nickname and
        // idcard, which postApplyExpert and PostApplyExpertTxt later send, then hands the result
        // to the listener rather than the view.
        PersonalKRetrofit.getAuthentication(object :
                DefaultObserver<AuthenticationBean>() {

            override fun onSuccess(result: ResponseResult<AuthenticationBean>) {
                val autbean = result.data as AuthenticationBean
                nickname = autbean.real_name
                idcard = autbean.card_number
                listener.getSuccess(result.ret, result.msg, result.data)
            }

            override fun onException(code: Int, eMsg: String?) {
                listener.onFailt(code, eMsg)
            }
        })

    }


    /**
     * 获取筛选数据
     */
    fun getFilteringDatas(listener: Listener) {
        val params = HashMap<Any, Any>()
        params["sport_type"] = 1
        // Results go to the listener passed in, not to the contract view, and are dropped once the
        // view is inactive.
        CourseRetrofit.getMyEventsAreaList(
                params,
                object : DefaultObserver<List<FilteringBottomBean>>() {
                    override fun onSuccess(result: ResponseResult<List<FilteringBottomBean>>) {
                        if (isViewActive)
                            listener.getFilteringSuccess(result.ret, result.msg, result.data)
                    }

                    override fun onException(code: Int, eMsg: String) {
                        if (isViewActive)
                            listener.onFailt(code, eMsg)
                    }
                })
    }



    /**
     * 获取上传文件 的 OSS 配置
     */
    fun OssData() {
        RetrofitAchieve.getOSSConfig(object : DefaultObserver<String>() {
            override fun onSuccess(result: ResponseResult<String>) {
                // On success it stores the config string and creates the upload utility that
                // UploadData and both upload stages need. If the view is already inactive, neither
                // is set and UploadData stays a no-op.
                if (isViewActive) {
                    Ossconfig = result.data.toString()
                    mUploadUtil = UploadOssUtil(3)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive)
                    view.onOssError(code, eMsg)
            }
        })
    }

    /**
     * 上传数据    先上传图片和视频 再 提交申请
     */
    fun UploadData(context: Context) {
        // Record images go first because UploadRecord's success handler moves on to
        // UploadImagList. With no selections, the chain starts at the identity images.
        if (mUploadUtil != null) {
            if (selectImg.size != 0) {
                UploadRecord(context)
            } else {
                UploadImagList(context)
            }
        }

    }


    /**
     * 上传记录
     */
    fun UploadRecord(context: Context) {
        if (selectImg.size == 0) return
        val mTrialList = mutableListOf<ImgVideoBean>()

        // Cleared so that URLs from an earlier call are not sent again. Entries are then appended
        // in the order the uploads finish.
        mRecordList.clear()
        for (i in 0..selectImg.size - 1) {

            // Only items of type 0 are uploaded, so selected videos (type 1) are skipped here.
            if (selectImg[i].type == 0) mTrialList.add(ImgVideoBean(0, selectImg[i].path))

        }

        LogUtil.i("ThredadUploadUtil", "战绩 全部图${mTrialList.size}")
        this.mUploadUtil!!.submitAll(context, Ossconfig, mTrialList as ArrayList<ImgVideoBean>)
        this.mUploadUtil!!.setOnUploadListener(object : OnUploadListener {
            override fun onThreadInterrupted(position: Int) {
                LogUtil.i("ThredadUploadUtil", "onThreadInterrupted")
            }

            override fun onAllSuccess() {
                LogUtil.i("ThredadUploadUtil", "战绩全部上传成功")
                // Second stage of the chain. On failure (below), the view gets code 999 and
                // nothing is submitted.
                UploadImagList(context)
            }

            override fun onAllFailed() {
                LogUtil.i("ThredadUploadUtil", "战绩上传中断")
                view.onFailt(999, "选择的图上传中断")
            }


            override fun onThreadFinish(position: Int, imgPath: String) {
                LogUtil.i("ThredadUploadUtil", "当前位置" + position + "成功 " + imgPath)

                // The uploaded path replaces the local path, and position keeps the callback
                // index.
                val trialimg = ImgVideoBean(0, imgPath, position)
                mRecordList.add(trialimg)

            }

            override fun onThreadProgressChange(position: Int, percent: Int) {
                LogUtil.i("ThredadUploadUtil", "onThreadProgressChange")
            }
        })

    }

    /**
     * 资格上传
     */
    fun UploadImagList(context: Context) {

        // Entries carry tags 1 front, 2 back, 3 handheld and 4 video (media type 1).
        // postApplyExpert sorts the URLs by these tags, not by list index.
        val CardImgodList = mutableListOf<ImgVideoBean>()


        val mCoach = ImgVideoBean(0, mPositivePath, 1)
        if (mPositivePath.isNotEmpty()) CardImgodList.add(mCoach)


        val mRefere = ImgVideoBean(0, mBackImgPath, 2)
        if (mBackImgPath.isNotEmpty()) CardImgodList.add(mRefere)

        if (mHoldPath.isNotEmpty()) {
            val mResponsible = ImgVideoBean(0, mHoldPath, 3)
            CardImgodList.add(mResponsible)
        }

        if (mVideoPath.isNotEmpty()) {
            val mSocre = ImgVideoBean(1, mVideoPath, 4)
            CardImgodList.add(mSocre)
        }

        // With nothing to upload, the application is submitted at once, carrying any record URLs
        // from the first stage.
        if (CardImgodList.size == 0) {
            postApplyExpert()
            return
        }

        this.mUploadUtil!!.submitAll(context, Ossconfig, CardImgodList as ArrayList<ImgVideoBean>)
        this.mUploadUtil!!.setOnUploadListener(object : OnUploadListener {
            override fun onAllSuccess() {
                postApplyExpert()
            }

            override fun onAllFailed() {
                view.onFailt(999, "选择的图上传中断")
            }


            override fun onThreadFinish(position: Int, imgPath: String) {
                // The callback position is used as an index into CardImgodList, so the bean keeps
                // its tag. For example, with only the back and handheld images set, position 0 is
                // the tag-2 bean and its URL becomes the back image.
                val info = CardImgodList[position]
                info.path = imgPath

                imgOssList.add(info)
            }

            override fun onThreadInterrupted(position: Int) {

            }

            override fun onThreadProgressChange(position: Int, percent: Int) {

            }
        })

    }

    /**
     * 提交申请数据
     */
    fun postApplyExpert() {

        // trialAll takes the record URLs in the order their uploads finished.
        val trialAll = mutableListOf<String>()

        var trialimg = ""

        if (mRecordList.size != 0)
            for (i in 0..mRecordList.size - 1) {
                trialimg = mRecordList[i].path
                trialAll.add(trialimg)
            }


        var mPositive = ""
        var mScream = ""
        // This local shadows the field mHoldPath, so inside this method it holds the uploaded URL,
        // not the local file path.
        var mHoldPath = ""
        var mVideo = ""


        if (imgOssList.size != 0)
            for (i in 0..imgOssList.size - 1) {

                // Beans with no tag are skipped. When a tag appears more than once the last one
                // wins, and a missing tag leaves that argument empty.
                if (imgOssList[i].position == null) continue
                when (imgOssList[i].position) {
                    1 -> mPositive = imgOssList[i].path
                    2 -> mScream = imgOssList[i].path
                    3 -> mHoldPath = imgOssList[i].path
                    4 -> mVideo = imgOssList[i].path
                }

            }

        // Sends the form fields held on this presenter (nickname, idcard, type, tagging and
        // brief_introduction) together with the uploaded URLs.
        PersonalKRetrofit.postApplyExpert(nickname, idcard, type, tagging, trialAll, brief_introduction,
                mPositive, mScream, mHoldPath, mVideo, object : DefaultObserver<Any>() {
            override fun onSuccess(result: ResponseResult<Any>) {
                if (isViewActive)
                    view.showSuccess(result.ret, result.msg, result.data)
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive)
                    view.onFailt(code, eMsg)
            }
        })

    }

    /**
     * 提交文字
     */
    fun PostApplyExpertTxt() {
        // Text-only submission that needs neither the OSS config nor the upload utility. It sends
        // an empty record list and empty media URLs.
        PersonalKRetrofit.postApplyExpert(
                nickname,
                idcard,
                type,
                tagging,
                mutableListOf(),
                brief_introduction,
                "",
                "",
                "",
                "",
                object : DefaultObserver<Any>() {
                    override fun onSuccess(result: ResponseResult<Any>) {
                        if (isViewActive)
                            view.showSuccess(result.ret, result.msg, result.data)
                    }

                    override fun onException(code: Int, eMsg: String) {
                        if (isViewActive)
                            view.onFailt(code, eMsg)
                    }
            })

    }

    /**
     * 获取配置文件 作者 2 其他 1
     */
    fun getApplayForConfig(type: String) {
        val _type: Int
        // Author_Application maps to 2, and any other string, including an unknown one, maps to 1.
        _type = if (type == ExpertApplyActivity.Author_Application) {
            2
        } else {
            1
        }

        PersonalKRetrofit.getApplayForConfig(_type, object :
                DefaultObserver<ExpertConfigbean>() {

            override fun onSuccess(result: ResponseResult<ExpertConfigbean>) {
                if (isViewActive)
                    view.onConfigSuccess(result.data)
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive)
                    view.onConfigError(code, eMsg)
            }
        })

    }


    /**
     * No work at start, since every request is issued by an explicit call.
     */
    override fun onStart() {
    }


    /**
     * Callback for getFilteringDatas, passed with each call instead of going through the contract
     * view.
     */
    interface Listener : BaseView {
        /**
         * 获取筛选数据成功
         */
        fun getFilteringSuccess(rat: Int, message: String?, data: Any?)

        /**
         * 情况异常
         */
        fun onFailt(code: Int, message: String?)
    }

    /**
     * Callback for getAuthentication, passed with each call.
     */
    interface AuthenticationListener : BaseView {
        /**
         * 认证信息获取成功
         */
        fun getSuccess(rat: Int, message: String?, data: Any?)

        /**
         * 失败
         */
        fun onFailt(code: Int, message: String?)
    }

}
