/*
 * Loads a channel's paged item list, its focus header and its banners through HomeRetrofit and
 * CommonRetrofit, and passes the results to the NewListContract view. getFirstPageData resets the
 * pager in mSorter and calls getHomeTabList(true), which replaces newLists; for channel 9999 it
 * then chains getFocusData, so the header is drawn with the focus data. Load-more calls go through
 * getHomeTabList(false), which appends; the Activity overload also counts its calls and, on a
 * schedule, may open SMIDialog according to the stored site settings. Banner and focus outcomes
 * set hasBanerData and focusIsHasData, which isShowNoData combines with newLists.
 */
package com.evratro.garlarel.ui.home.newlist.presenter

import android.app.Activity
import android.util.Log
import com.google.gson.Gson
import com.garlarel.ad.bean.BannerBean
import com.garlarel.lib.BaseManager
import com.garlarel.lib.bean.SiteInfoBean
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.impl.comment.CallImp
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.model.CommonRetrofit
import com.evratro.garlarel.model.HomeRetrofit
import com.evratro.garlarel.ui.dialog.SMIDialog
import com.evratro.garlarel.ui.home.bean.ChannelPageBean
import com.evratro.garlarel.ui.home.bean.FocusBean
import com.evratro.garlarel.ui.home.newlist.NewListContract
import com.evratro.garlarel.ui.home.newlist.bean.ItemBean
import com.evratro.garlarel.ui.home.newlist.bean.ItemList
import org.greenrobot.eventbus.EventBus

class NewListPresenter : NewListContract.Presenter() {
    /**
     * 9999 adds a focus request after the first page; 9998 is only requested while the stored
     * "ISSINGIN" flag is true.
     */
    var channelId: Int = 0
    @JvmField
    var mInx: Int = 0
    /**
     * Counts load-more calls between login checks and is reset to 0 each time a check runs.
     */
    private var showHideCount: Int = 0  //用于计算登陆滑动频率
    /**
     * Set by getFocusData; hasBanerData below is set by getBanners; isShowNoData reads both.
     */
    var focusIsHasData = false
    var hasBanerData = false
    var channelPageBean: ChannelPageBean? = null
    var newLists = ArrayList<ItemBean>()

    override fun onStart() {
    }

    /**
     * 首焦数据
     */
    fun getFocusData() {
        // The request always passes 1; on success with data the header is refreshed with the focus
        // bean as its second argument.
        HomeRetrofit.getFocus(1, object : DefaultObserver<FocusBean>() {
            override fun onSuccess(result: ResponseResult<FocusBean>) {
                try {
                    if (isViewActive()) {
                        if (result.data != null) {
                            focusIsHasData = true
                            view.notifyChannelHeaderUI(channelPageBean, result.data)
                        } else {
                            focusIsHasData = false
                            // Null data clears the flag and reports the server's ret and msg as a
                            // failure.
                            onException(result.ret, result.msg)
                        }
                    }
                } catch (e: Exception) {
                    // After an exception the flag is cleared, but the view gets no callback.
                    focusIsHasData = false
                    e.printStackTrace()
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    view.onNewListFailure(code, eMsg)
                    // The flag is cleared only when the view is still active.
                    focusIsHasData = false
                }
            }
        })
    }

    fun subscribAuthor(author_id: Int, callImp: CallImp) {
        GarlaRelManager.getCollectionManager().toFollowOnOff(author_id, 1, 1, callImp)
    }

    /**
     * 栏目内容列表
     */
    fun getHomeTabList(type: Boolean) {
        // Same gate as for channel 9998 above: no request is made, and the header is refreshed
        // with no data.
        if (channelId == 9998 && !SPfUtil.getInstance().getBoolean("ISSINGIN")) {
            //未登录，不调用请求
            view.notifyChannelHeaderUI(channelPageBean, null)
            return
        }
        HomeRetrofit.getContentList(
            channelId,
            mSorter.nextPage,
            mSorter.pageSize,
            object : DefaultObserver<ItemList>() {
                override fun onSuccess(result: ResponseResult<ItemList>) {
                    try {
                        if (result.data != null) {
                            // count is the channel's total item count; pages hold 20 items.
                            mSorter.totalPage=(result.data!!.count + 19) / 20
                            if (isViewActive()) {
                                // Only marked while the view is active, so a response after the
                                // view is gone does not advance paging.
                                mSorter.markCurrPage()
                                if (type) {
                                    newLists.clear()
                                    newLists.addAll(result.data!!.list)
                                    // For 9999 the header notification is left to getFocusData, so
                                    // a failed focus request means onNewListFailure instead of a
                                    // header refresh.
                                    if (channelId == 9999) {
                                        getFocusData()
                                    } else {
                                        view.notifyChannelHeaderUI(channelPageBean, null)
                                    }
                                } else {
                                    //加载更多
                                    result?.data?.list?.let { newLists.addAll(it) }
                                    view.notifyLoadMoreUI()
                                    if (!mSorter.hasMore()) {
                                        view.closeLoadMore()
                                    }
                                }
                            }
                        } else {
                            // A response without data is reported through onException below with
                            // the server's ret and msg.
                            onException(result.ret, result.msg)
                        }
                    } catch (e: Exception) {
                        // Exceptions are only printed; the view gets no callback.
                        e.printStackTrace()
                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive()) {
                        view.onNewListFailure(code, eMsg)
                    }
                }
            })
    }

    override fun getFirstPageData() {
        mSorter.resetCurrPage()
        // A fixed total of 2 pages applies until the response recomputes it from the item count.
        mSorter.setTotalPage(2)
        getHomeTabList(true)
    }

    /**
     * The counter only moves while pages remain: calls 1 to 3 raise it to 3, and call 4 sees 3 >
     * 2, resets it and runs the login check. That makes every fourth such call a check.
     */
    fun getNextPageData(activity: Activity) {
        if (mSorter.hasMore()) {
            getHomeTabList(false)
            if (showHideCount > 2) {
                showHideCount = 0
                val gson = Gson()
                // Reads the site settings saved as JSON under "SITE_INFO"; only login_rule is
                // used.
                var bean = gson.fromJson<SiteInfoBean>(
                    SPfUtil.getInstance().getString("SITE_INFO"),
                    SiteInfoBean::class.java
                )
                Log.i(
                    "测试数据",
                    "进来加载2次" + isViewActive() + " " + bean.login_rule
                )
                //判断是否登陆
                if (isViewActive()) {
                    // The dialog is started only when login_rule is 2 and BaseManager reports no
                    // sign-in.
                    var minAge = bean.login_rule
                    if (minAge == 2) {
                        val isSing = BaseManager.getInstance().isSingIN()
                        if (!isSing) {
                            SMIDialog.getInstance()
                                .initSMI(object : SMIDialog.ListerBack {
                                    // A true result shows the dialog; false or null posts an
                                    // EventEntity with code 109 on the default EventBus.
                                    override fun backSMIState(dialog: SMIDialog, boolen: Boolean?) {
                                        if (boolen == true) {
                                            dialog.showView()
                                        } else {
                                            EventBus.getDefault().post(
                                                EventEntity(
                                                    109,
                                                    "",
                                                    null
                                                )
                                            )
                                        }
                                    }

                                    override fun hideProgres() {

                                    }

                                    override fun showToast(str: String?) {
                                    }

                                    override fun opneLoginActivity() {
                                    }
                                })
                        }
                    }
                }
            } else {
                showHideCount++
            }
        } else {
            view.closeLoadMore()
        }
    }

    /**
     * 获取轮播图
     */
    fun getBanners(map: HashMap<String?, Any?>) {
        // On success with data the flag is set and the banners are sent to the view; null data
        // leaves the flag as it was.
        CommonRetrofit.getBanners(map, object : DefaultObserver<ArrayList<BannerBean>>() {
            override fun onSuccess(result: ResponseResult<ArrayList<BannerBean>>) {
                if (isViewActive()) {
                    if (result.data != null) {
                        hasBanerData = true
                        view?.refreshBanner(result.data)
                    }
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive()) {
                    // A failed banner request clears the flag only while the view is active.
                    hasBanerData = false
                }
            }
        })
    }

    //是否显示无数据样式
    fun isShowNoData(): Boolean {
        try {
            // True only when focus, banners and items are all empty.
            if (!focusIsHasData && !hasBanerData && newLists.size == 0) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Same paging as the Activity overload, but with no counter or login check.
     */
    override fun getNextPageData() {
        if (mSorter.hasMore()) {
            getHomeTabList(false)
        } else {
            view.closeLoadMore()
        }
    }
}
