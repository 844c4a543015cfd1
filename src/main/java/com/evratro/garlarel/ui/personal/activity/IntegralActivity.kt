/*
 * Runs a points screen with four parts inside one scroll view: a seven-day sign-in row, a list of
 * daily point tasks, a banner carousel and a grid of hot exchange items. The title bar fades in as
 * the view scrolls. initData sets up the adapters and listeners and asks the presenter for banner
 * and hot-list data, which come back through the IntegralContract.View callbacks. Each onResume
 * reloads the header data, from the network when signed in or from testData otherwise, and
 * refreshData copies it into the lists and views. Signing in goes through the presenter, and its
 * success callback fetches the header again.
 */
package com.evratro.garlarel.ui.personal.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper

import butterknife.BindView
import butterknife.OnClick

import com.google.gson.Gson
import com.garlarel.ad.bean.AdvertisingBean
import com.garlarel.h5.H5WebActivity
import com.garlarel.lib.bean.SiteInfoBean
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.MainActivity
import com.evratro.garlarel.R
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.personal.BannerPaddingViewHolder
import com.evratro.garlarel.ui.personal.adapter.IntegralAdapter
import com.evratro.garlarel.ui.personal.adapter.IntegralDakaAdapter
import com.evratro.garlarel.ui.personal.adapter.IntegralHotAdapter
import com.evratro.garlarel.ui.personal.bean.IntegralBean
import com.evratro.garlarel.ui.personal.bean.IntegralDakaBean
import com.evratro.garlarel.ui.personal.bean.IntegralHeadBean
import com.evratro.garlarel.ui.personal.bean.RecommendShopBean
import com.evratro.garlarel.ui.personal.contract.IntegralContract
import com.evratro.garlarel.ui.personal.presenter.IntegralPresenter
import com.evratro.mvpbase.ActivityManager
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.view.base.BaseActivity
import com.zhouwei.mzbanner.MZBannerView
import com.zhouwei.mzbanner.holder.MZHolderCreator

import kotlinx.android.synthetic.main.activity_integral.*

class IntegralActivity : BaseActivity<IntegralPresenter>(), IntegralContract.View {
    // Built in initData and then used without null checks in refreshData, so refreshData must not
    // run before initData.
    private var integralAdapter: IntegralAdapter? = null
    private var integralDakaAdapter: IntegralDakaAdapter? = null

    //轮播图
    @JvmField
    @BindView(R.id.mz_banner)
    var myBanner: MZBannerView<AdvertisingBean?>? = null
    // Made in setHotListAd and filled later by showHotSuccess through setList.
    private var mHotAdapter: IntegralHotAdapter? = null
    // Title-bar background alpha in the range 0..255, recomputed on every scroll event.
    private var newAlpha = 0f
    // Replaced by the list the presenter returns in showAdImgSuccess and then handed to addBanner.
    private var bannerData: MutableList<AdvertisingBean?> = ArrayList()
    // Cleared and refilled from daily_integral on every refreshData.
    private val integralBeans: MutableList<IntegralBean?> = ArrayList()
    // Starts with seven empty entries from initData, then is cleared and refilled from signin_set
    // on every refreshData.
    private val integralDakaBeans: MutableList<IntegralDakaBean?> = ArrayList()
    // Passed to IntegralHotAdapter at construction; showHotSuccess hands later results to the
    // adapter through setList instead of changing this list.
    private val integralHotList: MutableList<RecommendShopBean.bean?> = ArrayList()

    // A transparent status bar lets the header draw beneath it, and the title bar starts fully
    // see-through.
    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, Color.TRANSPARENT)
    }

    override fun initData(savedInstanceState: Bundle?) {

        //签到
        integralDakaAdapter = IntegralDakaAdapter(this)
        // The adapter gets the list before the loop below adds seven blank entries (i = 0..6), so
        // the row has one slot per day until real data arrives.
        integralDakaAdapter!!.setData(integralDakaBeans)
        daka_recyclerview?.layoutManager =
            LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false)
        daka_recyclerview?.adapter = integralDakaAdapter
        for (i in 0..6) {
            integralDakaBeans.add(IntegralDakaBean())
        }
        //获取积分
        integralAdapter = IntegralAdapter(this)
        integralAdapter!!.setData(integralBeans)
        // Daily tasks are listed vertically, one row per daily_integral entry.
        integral_recyclerview?.layoutManager = LinearLayoutManager(context, OrientationHelper.VERTICAL, false)
        integral_recyclerview?.adapter = integralAdapter
        //背景颜色
        if (isNightModel) {
            // The night-mode and day-mode colours differ, but in both cases the alpha below is set
            // to 0, so the bar starts hidden.
            findViewById<LinearLayout>(R.id.myTitleLay).setBackgroundColor(Color.parseColor("#272730"))
        } else {
            findViewById<LinearLayout>(R.id.myTitleLay).setBackgroundColor(Color.parseColor("#367AFB"))
        }
        //滑动背景颜色
        findViewById<LinearLayout>(R.id.myTitleLay).background.alpha = 0
        // Alpha grows linearly over the first 375 px of scroll. For example, scrollY 150 gives 150
        // / 375 × 255 = 102, and scrollY 375 or more is clamped to 255, fully opaque.
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                newAlpha = scrollY / 375f * 255f
                if (newAlpha > 255) {
                    newAlpha = 255f
                }
                findViewById<LinearLayout>(R.id.myTitleLay).background.alpha =
                    newAlpha.toInt()
            })

        //查看更多
        findViewById<RelativeLayout>(R.id.see_more).setOnClickListener { openViewH5(1) }
        //查看更多
        findViewById<TextView>(R.id.see).setOnClickListener { openViewH5(1) }
        // The see_more block, see and more all open the shop-list page. showHotSuccess shows only
        // one of see or more, depending on the display mode.
        findViewById<TextView>(R.id.more).setOnClickListener { openViewH5(1) }
        //轮播
        presenter.getBannerData()
        //热门兑换
        setHotListAd()
    }

    // Reads the SITE_INFO JSON saved in SPfUtil and picks the page address from h5_address. Type 1
    // selects shop_list and any other value selects shop_detail. The page opens only when context
    // is non-null, with an empty second argument.
    fun openViewH5(type: Int) {
        val siteInfoBean = gson.fromJson(SPfUtil.getInstance().getString("SITE_INFO"), SiteInfoBean::class.java)
        var str = ""
        if (type == 1) {
            str = siteInfoBean.h5_address.shop_list
        } else {
            str = siteInfoBean.h5_address.shop_detail
        }
        if (context != null) {
            H5WebActivity.startActivity(context, str, "")
        }
    }

    // Asks the presenter for the hot list, then sets up a three-column grid with its adapter.
    // showHotSuccess may later change the column count. Any exception here is caught and ignored.
    private fun setHotListAd() {
        try {
            presenter.shopHotList()

            mHotAdapter = IntegralHotAdapter(integralHotList, getContext())
            val gridLayoutManager = GridLayoutManager(this, 3)
            integerl_recycler.setLayoutManager(gridLayoutManager)
            integerl_recycler.setAdapter(mHotAdapter)
            if (mHotAdapter != null) {
                mHotAdapter!!.notifyDataSetChanged()
            }
        } catch (ex: Exception) {
        }
    }

    // Header JSON parsed in onResume when the user is not signed in. It has a points count,
    // today_is_signin false, daily_integral tasks and seven signin_set days, so the screen still
    // shows its layout.
    var testData =
            "{\"user_avatar\":\"https://static.example/app/admin/2020/12/21/fb20c99d0c9684598e49742ba08052479f5d1917.png\",\"count\":0,\"integral\":\"116\",\"today_is_signin\":false,\"signin_integral\":\"10.00\",\"daily_integral\":[{\"daily_id\":1,\"name\":\"绑定手机\",\"title_desc\":\"积分\",\"content_desc\":\"绑定手机，获得100积分\",\"type\":1,\"total_count\":1,\"count_integral\":\"100.00\",\"status\":1,\"operation_type\":1,\"is_finish\":true},{\"daily_id\":2,\"name\":\"阅读新闻或帖子\",\"title_desc\":\"积分/篇\",\"content_desc\":\"每天上限20积分\",\"type\":2,\"total_count\":10,\"count_integral\":\"2.00\",\"status\":1,\"operation_type\":0,\"is_finish\":false},{\"daily_id\":3,\"name\":\"评论新闻或帖子\",\"title_desc\":\"积分/篇\",\"content_desc\":\"每天上限20积分\",\"type\":3,\"total_count\":10,\"count_integral\":\"2.00\",\"status\":1,\"operation_type\":0,\"is_finish\":false},{\"daily_id\":4,\"name\":\"发表新闻或帖子\",\"title_desc\":\"积分/篇\",\"content_desc\":\"每天上限20积分\",\"type\":4,\"total_count\":10,\"count_integral\":\"2.00\",\"status\":1,\"operation_type\":0,\"is_finish\":false},{\"daily_id\":5,\"name\":\"分享新闻或帖子\",\"title_desc\":\"积分/篇\",\"content_desc\":\"每天上限20积分\",\"type\":5,\"total_count\":10,\"count_integral\":\"2.00\",\"status\":1,\"operation_type\":0,\"is_finish\":false},{\"daily_id\":7,\"name\":\"关注比赛\",\"title_desc\":\"积分/场\",\"content_desc\":\"每天上限10积分\",\"type\":7,\"total_count\":5,\"count_integral\":\"2.00\",\"status\":1,\"operation_type\":0,\"is_finish\":false},{\"daily_id\":8,\"name\":\"参与聊球\",\"title_desc\":\"积分/次\",\"content_desc\":\"每天上限2积分\",\"type\":8,\"total_count\":1,\"count_integral\":\"2.00\",\"status\":1,\"operation_type\":0,\"is_finish\":false},{\"daily_id\":9,\"name\":\"查看方案\",\"title_desc\":\"积分/场\",\"content_desc\":\"每天上限20积分\",\"type\":9,\"total_count\":10,\"count_integral\":\"2.00\",\"status\":1,\"operation_type\":0,\"is_finish\":false},{\"daily_id\":10,\"name\":\"订阅\",\"title_desc\":\"积分/人\",\"content_desc\":\"每天上限20积分\",\"type\":10,\"total_count\":10,\"count_integral\":\"2.00\",\"status\":1,\"operation_type\":0,\"is_finish\":false},{\"daily_id\":11,\"name\":\"使用时长\",\"title_desc\":\"积分/10\",\"content_desc\":\"每天上限20积分\",\"type\":11,\"total_count\":10,\"count_integral\":\"2.00\",\"status\":1,\"operation_type\":0,\"is_finish\":false},{\"daily_id\":12,\"name\":\"关注\",\"title_desc\":\"积分/人\",\"content_desc\":\"每天上限11积分\",\"type\":12,\"total_count\":11,\"count_integral\":\"1.00\",\"status\":1,\"operation_type\":0,\"is_finish\":false}],\"signin_set\":[{\"id\":1,\"name\":\"第一天\",\"integral\":\"10.00\",\"status\":1,\"count\":1,\"add_time\":0,\"update_time\":1610963189},{\"id\":2,\"name\":\"第二天\",\"integral\":\"20.00\",\"status\":1,\"count\":2,\"add_time\":0,\"update_time\":1607072700},{\"id\":3,\"name\":\"第三天\",\"integral\":\"25.00\",\"status\":1,\"count\":3,\"add_time\":0,\"update_time\":1607072925},{\"id\":4,\"name\":\"第四天\",\"integral\":\"30.00\",\"status\":1,\"count\":4,\"add_time\":0,\"update_time\":1607650982},{\"id\":5,\"name\":\"第五天\",\"integral\":\"35.00\",\"status\":1,\"count\":5,\"add_time\":0,\"update_time\":1623913309},{\"id\":6,\"name\":\"第六天\",\"integral\":\"40.00\",\"status\":1,\"count\":6,\"add_time\":0,\"update_time\":1623913313},{\"id\":7,\"name\":\"第七天\",\"integral\":\"50.00\",\"status\":1,\"count\":7,\"add_time\":0,\"update_time\":1623913315}]}"

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the points and sign-in state are reloaded after
        // visiting other screens.
        if (isSingIN()) {
            getIntegralHeadInfos()
        } else {
            val integralHeadBean = gson.fromJson(testData, IntegralHeadBean::class.java)
            // Because the user is not signed in, refreshData shows "- -" instead of the points
            // value parsed from testData.
            refreshData(integralHeadBean)
            findViewById<NestedScrollView>(R.id.nestedScrollView).setVisibility(View.VISIBLE)
        }
    }

    // Both actions run only when isLoginToLoginUI is true. daka_button asks the presenter to sign
    // in, whose result arrives in showIntegralSuccess or onIntegralFailt. right_text opens
    // IntegralDetailsActivity.
    @OnClick(R.id.daka_button, R.id.right_text)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.daka_button ->
                //签到
                if (isLoginToLoginUI) {
                    getPresenter().toIntegral()
                }

            R.id.right_text ->                 //明细
                if (isLoginToLoginUI) {
                    startActivity(Intent(this, IntegralDetailsActivity::class.java))
                }
        }
    }

    /**
     * 获取签到页面数据
     */
    private fun getIntegralHeadInfos() {
        // The progress indicator shown here is hidden in onSuccess after refreshData returns, or
        // in onException.
        showProgress("")
        RetrofitAchieve.getIntegralHeadInfos(object : DefaultObserver<IntegralHeadBean>() {
            override fun onSuccess(result: ResponseResult<IntegralHeadBean>) {
                var bean = result.data
                try {
                    refreshData(bean!!)
                    hideProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String) {
                try {
                    hideProgress()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 刷新积分头页面
     */
    private fun refreshData(integralHeadBean: IntegralHeadBean) {
        // The whole method is wrapped in a catch-all, so any failure stops the remaining updates
        // and only prints the stack trace.
        try {
            val isLogin = isSingIN()
            if (isLogin) {
                try {
                    if (findViewById<TextView>(R.id.integral_tv) != null) {
                        // A numeric string is cut to a whole number, for example "116.50" becomes
                        // 116. A value that won't parse as a double throws, and the catch below
                        // shows the raw string.
                        findViewById<TextView>(R.id.integral_tv).setText(integralHeadBean.integral.toDouble()
                                .toInt().toString())
                    }
                } catch (e: Exception) {
                    if (findViewById<TextView>(R.id.integral_tv) != null) {
                        findViewById<TextView>(R.id.integral_tv).setText(integralHeadBean.integral)
                    }
                }
            } else {
                findViewById<TextView>(R.id.integral_tv).setText("- -")
            }
            if (findViewById<TextView>(R.id.daka_tv) != null) {
                findViewById<TextView>(R.id.daka_tv).setText("" + integralHeadBean.count.toString())
            }
            // The button is disabled and relabelled only when today_is_signin is true. It is not
            // re-enabled here; only onIntegralFailt enables it.
            if (integralHeadBean.isToday_is_signin) {
                if (findViewById<Button>(R.id.daka_button) != null) {
                    findViewById<Button>(R.id.daka_button).setEnabled(false)
                }
                if (findViewById<Button>(R.id.daka_button) != null) {
                    findViewById<Button>(R.id.daka_button).setText("今日已签到")
                }
            }
            //定位到今天
            val currentDay = integralHeadBean.count
            // Scrolls the seven-slot row toward the current day, capped at index 6. A count of 3
            // goes to position 3, and a count of 9 goes to position 6, the last slot.
            daka_recyclerview?.scrollToPosition(Math.min(currentDay, 6))

            //每日任务积分
            integralBeans.clear()
            integralBeans.addAll(integralHeadBean.daily_integral)
            integralAdapter!!.notifyDataSetChanged()

            //当前签到情况
            integralDakaBeans.clear()
            integralDakaBeans.addAll(integralHeadBean.signin_set)
            // Gives the adapter the streak count and today's flag, so it can mark which days are
            // done before redrawing.
            integralDakaAdapter!!.setIsChose(integralHeadBean.count, integralHeadBean.isToday_is_signin)
            integralDakaAdapter!!.notifyDataSetChanged()
            findViewById<NestedScrollView>(R.id.nestedScrollView).setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The display_mode in SITE_INFO picks the layout. Matching RecommendShopBean.fictitiousCard
    // gives a one-column list with the more link; anything else gives three columns with the see
    // link. A non-empty result is passed to the adapter and shows hotlayout, an empty one hides
    // it. Exceptions are caught and ignored.
    override fun showHotSuccess(rat: Int, message: String?, data: Any?) {
        try {
            val result = data as List<RecommendShopBean.bean?>
            val siteInfoBean = Gson().fromJson(SPfUtil.getInstance().getString("SITE_INFO"), SiteInfoBean::class.java)
            val layoutManager: GridLayoutManager
            if (siteInfoBean.display_mode == RecommendShopBean.fictitiousCard) {
                layoutManager = GridLayoutManager(this, 1)
                integerl_recycler.setLayoutManager(layoutManager)
                (findViewById<TextView>(R.id.see)).setVisibility(View.GONE)
                (findViewById<TextView>(R.id.more)).setVisibility(View.VISIBLE)
            } else {
                layoutManager = GridLayoutManager(this, 3)
                integerl_recycler.setLayoutManager(layoutManager)
                (findViewById<TextView>(R.id.see)).setVisibility(View.VISIBLE)
                (findViewById<TextView>(R.id.more)).setVisibility(View.GONE)
            }
            if (result.size > 0) { //有数据
                if (mHotAdapter != null) {
                    mHotAdapter!!.setList(result)
                }
                if (mHotAdapter != null) {
                    mHotAdapter!!.notifyDataSetChanged()
                }
                (findViewById<LinearLayout>(R.id.hotlayout)).setVisibility(View.VISIBLE)
            } else {
                (findViewById<LinearLayout>(R.id.hotlayout)).setVisibility(View.GONE)
            }
        } catch (ex: Exception) {
        }
    }

    override fun onHotFailt(code: Int, message: String?) {}

    // The list the presenter returns becomes bannerData. addBanner then sets the banner's
    // visibility again from whether the list is empty.
    override fun showAdImgSuccess(rat: Int, message: String?, data: Any?) {
        if (myBanner != null) {
            myBanner!!.visibility = View.VISIBLE
        }
        bannerData = data as MutableList<AdvertisingBean?>
        addBanner(bannerData)
    }

    // Passing null makes addBanner hide the banner.
    override fun onAdImgFailt(code: Int, message: String?) {
        addBanner(null)
    }

    // After a successful sign-in the header is fetched again, so the points, streak and button
    // state match the server.
    override fun showIntegralSuccess(rat: Int, message: String?, data: Any?) {
        getIntegralHeadInfos()
    }

    // Re-enables the sign-in button so the user can try again after a failed attempt.
    override fun onIntegralFailt(code: Int, message: String?) {
        try {
            if (findViewById<Button>(R.id.daka_button) != null) {
                findViewById<Button>(R.id.daka_button).setEnabled(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加轮播图
     */
    private fun addBanner(list: List<AdvertisingBean?>?) {
        // Visibility follows the list: a null or empty list hides the banner and any other list
        // shows it. The page indicator is turned off, and every page uses
        // BannerPaddingViewHolder(2) before start begins the carousel.
        if (list == null || list.size == 0) {
            if (myBanner != null) {
                myBanner!!.visibility = View.GONE
            }
        } else {
            if (myBanner != null) {
                myBanner!!.visibility = View.VISIBLE
            }
        }
        if (myBanner != null) {
            myBanner!!.setIndicatorVisible(false)
        }
        if (myBanner != null) {
            myBanner!!.setPages(
                    list, MZHolderCreator<BannerPaddingViewHolder> { BannerPaddingViewHolder(2) })
        }
        if (myBanner != null) {
            myBanner!!.start()
        }
    }

    // After closing, MainActivity is started if ActivityManager has no instance of it, so leaving
    // this screen does not leave the app without its main screen.
    override fun finish() {
        super.finish()
        if (!ActivityManager.getInstance().isHasTheActivity(MainActivity::class.java)) {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    // The base class inflates this layout id, which holds all the views that findViewById and the
    // synthetic properties use here.
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_integral
    }
}
