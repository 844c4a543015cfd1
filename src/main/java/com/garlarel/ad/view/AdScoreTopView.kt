/*
 * Displays one closable score-top ad banner. Every attach requests the ad list for
 * AdConfig.TYPE.SCORE_TOP, keeps the first entry in adBean and, once its image is set, calls
 * show() to pick the visibility. Unlike the score-list banner, it subscribes to no events, and it
 * fetches without checking the per-type switch; the switch is read only in show(). Closing turns
 * the switch off and reports a close, and clicking opens the ad and reports a click.
 */
package com.garlarel.ad.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garlarel.ad.AdConfig
import com.garlarel.ad.SwBannerIntent
import com.garlarel.ad.bean.AdvertisingBean
import com.garlarel.ad.model.RetrofitAd
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.garlarel.modulead.R
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper

class AdScoreTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    val type = AdConfig.TYPE.SCORE_TOP
    var w: Int? = 0
    var h: Int? = 0

    var adBean: AdvertisingBean? = null
    /**
     * Read from the SportType attribute. Values 1 and 2 choose the analytics event sent on click,
     * and other values send none.
     */
    var sport_type: Int = 0
    constructor(context: Context, w: Int?, h: Int?) : this(context) {
        this.w = w
        this.h = h
    }

    init {
        initView(context, attrs, defStyleAttr)
    }

    override fun onDetachedFromWindow() {

        super.onDetachedFromWindow()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach with no guard, so each reattach sends a new request and, once its
        // image loads, calls show() again.
        getAd()
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        inflate(context, R.layout.v_ad_scoretop, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.adBar)
        sport_type = typedArray.getInt(R.styleable.adBar_SportType, 0)
        typedArray.recycle()

        findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            visibility = View.GONE
            // Only this type's switch is turned off, and no AdCloseEvent is posted, so score-list
            // banners are not hidden by this close.
            AdConfig.CACHE.SWITCH.put(type.toString(), false)
            // Choose type 2 marks a close, and id 0 is sent when no ad has loaded.
            adEvent(adBean?.id ?: 0, 2)
        }
        findViewById<ImageView>(R.id.adBgIv).setOnClickListener {
            when (sport_type) {
                1 -> {
                    FireBaseTools.getInstance().report("Ads_InMatchLiveList_Football")
                }
                2 -> {
                    FireBaseTools.getInstance().report("Ads_InMatchLiveList_Basketball")
                }
            }
            // The click is reported as type 1 even without a bean, using id 0.
            if (adBean != null) SwBannerIntent.OpenAdvertisement(adBean!!)
            adEvent(adBean?.id ?: 0, 1)
        }
    }
    /**
     * Submits an ad action to the server, and both success and failure are only logged.
     */
    fun adEvent(ad_id: Int, choose_type: Int) {
        RetrofitAd.adEvent(ad_id, choose_type, object : DefaultObserver<Any>() {
            override fun onSuccess(result: ResponseResult<Any>) {
                LogUtil.i("AdGameDetailView", "广告事件提交成功")
            }
            override fun onException(code: Int, eMsg: String) {
                LogUtil.i("AdGameDetailView", "AdGameDetailView eMsg = " + eMsg)
            }
        })
    }
    fun getAd() {
        RetrofitAd.adImgList("forthwith", 1, type, 2, object : DefaultObserver<Any>() {
            override fun onSuccess(result: ResponseResult<Any>) {
                try {
                    if (result.data != null) {
                        // Only the first ad is used. A null or empty list leaves adBean and
                        // visibility unchanged.
                        if (!(result.data as List<AdvertisingBean>).isNullOrEmpty()) {
                            adBean = (result.data as List<AdvertisingBean>)[0]
                            ImageLoaderHelper.loadImageSimpleTargetOnly(
                                adBean?.image,
                                object : SimpleTarget<Bitmap>() {
                                    // A failed image load never reaches show(), so visibility
                                    // stays as it was.
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        super.onLoadFailed(errorDrawable)
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        try {
                                            findViewById<ImageView>(R.id.adBgIv).setImageBitmap(resource)
                                            // show() is called only from here, after a bitmap has
                                            // been set, so this class changes visibility only once
                                            // an image has loaded.
                                            show()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                })

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String) {

            }

        })
    }

    fun show() {
        // A missing switch key counts as on. Example: switch on and show_type 1 gives VISIBLE,
        // while show_type 0 or switch off gives GONE. A null bean passes.
        if (AdConfig.CACHE.SWITCH.getOrDefault(type.toString(), true)!!
            && (adBean == null || adBean?.show_type != 0 )
        ) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
