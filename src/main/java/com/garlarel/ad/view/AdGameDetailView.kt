/*
 * Shows one image ad at the bottom of a match detail screen and records what the user does with
 * it. Attaching the view calls getAd, which fetches the ad list and keeps the first entry in
 * adBean. It then loads that ad's image, and once the bitmap arrives it sets hasLoadImg and runs
 * show(true). show decides visibility from the per-type switch in AdConfig.CACHE.SWITCH, the ad's
 * show_type and whether an image has loaded. A tap on the image opens the ad and the close button
 * hides the view; both report an event through adEvent with adBean's id, or 0 if no ad has
 * arrived.
 */
package com.garlarel.ad.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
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
import com.garlarel.lib.utils.Utils
import com.garlarel.modulead.R
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper

class AdGameDetailView : RelativeLayout {
    var w: Int? = 0
    var h: Int? = 0
    var sport_type = 0
    var adBean: AdvertisingBean? = null
    val type: Int = AdConfig.TYPE.DETAIL_BOTTOM // 详情页固定6
    /**
     * Becomes true only after a bitmap is placed in adBgIv; show keeps the view hidden while it is
     * false, so an ad record without a loaded image never appears.
     */
    var hasLoadImg: Boolean = false
    var show_tag: Boolean = true

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Throws if context is null. Every constructor path reaches this call, so the layout and
        // listeners exist before the three-argument constructor stores w and h.
        initView(context!!, attrs = attrs, defStyle = defStyleAttr)
    }

    constructor(context: Context, w: Int?, h: Int?) : this(context) {
        this.w = w
        this.h = h
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fetch starts on each attach, so a view that is detached and attached again requests
        // the ad again and may replace adBean.
        getAd()
    }


    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int = 0) {
        inflate(context, R.layout.v_ad_gamedetail, this)
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.adBar)
        // Values 1 and 2 choose which analytics event a tap reports; 0, the default when the
        // attribute is absent, and any other value report nothing.
        sport_type = a.getInt(R.styleable.adBar_SportType, 0)
        a.recycle()
        //“×”关闭当前广告
        findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            visibility = View.GONE
            // Writing false under this view's type key makes show return GONE on every later call,
            // even when an image is loaded.
            AdConfig.CACHE.SWITCH[type.toString()] = false
            adEvent(adBean?.id ?: 0, 2)
        }
        findViewById<ImageView>(R.id.adBgIv).setOnClickListener {
            when (sport_type) {
                1 -> {
                    FireBaseTools.getInstance().report("Ads_InMatchDetails_Football")
                }
                2 -> {
                    FireBaseTools.getInstance().report("Ads_InMatchDetails_Basketball")
                }
            }
            adBean?.let {
                SwBannerIntent.OpenAdvertisement(it)
            }
            adEvent(adBean?.id ?: 0, 1)

        }

        // Height follows the window width at a 375:70 ratio using integer division; for example, a
        // 1080-pixel-wide window gives 1080 * 70 / 375 = 201 pixels.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            Utils.getWindowWidth(context) * 70 / 375
        )
        findViewById<ImageView>(R.id.adBgIv).layoutParams = params
    }

    /**
     * choose_type is 1 when sent from an image tap and 2 from the close button; the result is only
     * logged, so a failed report leaves the view unchanged.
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
        RetrofitAd.adImgList(
            "details",
            1,
            type,
            6,
            object : DefaultObserver<List<AdvertisingBean>>() {
                override fun onSuccess(result: ResponseResult<List<AdvertisingBean>>) {
                    try {
                        // Only the first ad of a non-empty list is used; a null or empty list
                        // leaves adBean and the view as they were.
                        if (result.data != null && result.data.isNotEmpty()) {
                            adBean = result.data[0]
                            ImageLoaderHelper.loadImageSimpleTargetOnly(
                                adBean?.image,
                                object : SimpleTarget<Bitmap>() {
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        super.onLoadFailed(errorDrawable)
                                    }

                                    override fun onResourceReady(
                                        resource: Bitmap,
                                        transition: Transition<in Bitmap>?
                                    ) {
                                        try {
                                            findViewById<ImageView>(R.id.adBgIv).setImageBitmap(resource)
                                            hasLoadImg = true
                                            show(true)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                    }
                                })
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onException(code: Int, eMsg: String) {
                    LogUtil.i("AdGameDetailView", "AdGameDetailView eMsg = " + eMsg)
                }

            })
    }

    fun show(isShow: Boolean) {
        show_tag = isShow
        // All four conditions must hold: the type switch is not false (a missing key counts as
        // true), isShow is true, the ad is absent or its show_type is not 0, and an image has
        // loaded. For example, after close sets the switch to false, show(true) still gives GONE.
        if (AdConfig.CACHE.SWITCH.getOrDefault(
                type.toString(),
                true
            ) && isShow && (adBean == null || adBean?.show_type != 0) && hasLoadImg
        ) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }

    }

}
