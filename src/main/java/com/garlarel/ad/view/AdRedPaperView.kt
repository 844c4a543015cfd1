/*
 * Shows a floating image ad and limits how often it appears according to the ad's show_type.
 * Attaching the view calls getAd, which fetches the ad list and keeps the first entry in adBean.
 * It then loads that ad's image and calls show once the bitmap is in place. show first checks the
 * per-type close switch in AdConfig.CACHE.SWITCH. It then applies either a once-per-day limit,
 * kept in stored preferences under "key_float", or a show-once switch in
 * AdConfig.ONLY_ONE_SHOW.SWITCH. An image tap opens the ad and the close button hides it, each
 * reporting an event through adEvent.
 */
package com.garlarel.ad.view

import android.content.Context
import android.content.res.TypedArray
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
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.modulead.R
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import java.util.TimeZone

class AdRedPaperView : RelativeLayout {
    var w: Int? = 0
    var h: Int? = 0
    var sport_type = 0
    var adBean: AdvertisingBean? = null
    val type: Int = AdConfig.TYPE.FLOAT // 红包固定2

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
        // A fetch starts on each attach, so re-attaching can replace adBean and run show again,
        // and that call counts against the daily and show-once limits.
        getAd()
    }


    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int = 0) {
        inflate(context, R.layout.v_ad_redpaper, this)
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.adBar)
        // 1 and 2 select the analytics event reported on tap; 0, the default, and any other value
        // report nothing.
        sport_type = a.getInt(R.styleable.adBar_SportType, 0)
        a.recycle()
        //“×”关闭当前广告
        findViewById<ImageView>(R.id.close_iv).setOnClickListener {
            visibility = View.GONE
            // Stored under this view's type key, so show returns GONE from then on whatever
            // show_type says.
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
            // Sends choose_type 1 for a tap, where the close button sends 2; without an ad the id
            // sent is 0.
            adEvent(adBean?.id ?: 0, 1)

        }
    }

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
            "float",
            1,
            type,
            6,
            object : DefaultObserver<List<AdvertisingBean>>() {
                override fun onSuccess(result: ResponseResult<List<AdvertisingBean>>) {
                    try {
                        // Only the first ad is used; a null or empty list leaves adBean and the
                        // view unchanged.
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
                                            // Here show runs only after the bitmap is set, so the
                                            // daily and show-once limits below are used up only
                                            // when there is an image to display.
                                            show()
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
                }

            })
    }

    fun show() {
        // A false close switch or a show_type of 0 hides the view outright; a missing switch entry
        // counts as open.
        if (AdConfig.CACHE.SWITCH.getOrDefault(
                type.toString(),
                true
            ) && (adBean == null || adBean?.show_type != 0)
        ) {
            // For show_type 1 the view is visible at most once per calendar day in the device's
            // default time zone. For example, a stored time of yesterday 23:00 and a current time
            // of today 09:00 fall on different days, so the current time is saved and the view
            // shows. A second call later today finds the same day and hides it.
            if (adBean != null && adBean?.show_type == 1) {
                //红包 每日最多只能显示一次
                val oldMillis = SPfUtil.getInstance().getLong("key_float")
                val currentMillis = System.currentTimeMillis()
                if (!TimeUtils.isSameDay(
                        oldMillis,
                        currentMillis,
                        TimeZone.getDefault()
                    )
                ) {
                    // The time is saved only when the view is shown, so the day is counted from
                    // the last display and not from the last call.
                    SPfUtil.getInstance().setLong("key_float", currentMillis)

                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            } else if (adBean != null && adBean?.show_type == 3) {
                //只显示一次
                if (AdConfig.ONLY_ONE_SHOW.SWITCH.getOrDefault(type.toString(), true)) {
                    visibility = View.VISIBLE
                    AdConfig.ONLY_ONE_SHOW.SWITCH[type.toString()] = false
                } else {
                    visibility = View.GONE
                }
            } else {
                // Any other show_type, or no ad yet, shows the view with no limit.
                visibility = View.VISIBLE
            }
        } else {
            visibility = View.GONE
        }
    }

}
