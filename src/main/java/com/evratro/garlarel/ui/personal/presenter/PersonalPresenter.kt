/*
 * Backs the personal-center screen. It loads the user profile, the apply status, an advertisement
 * and avatar updates through Retrofit observers, and it fills three lists from cached preferences.
 * siteInfoBean is parsed once, when the presenter is built. setContentRecycler and setOtherButton
 * both build their lists from the center_tab entries of siteInfoBean, after dropping items whose
 * show_type HomeAdUtil flags. getAdvertisingImg and updataInformation share the mAdvertisement
 * field, so a later call replaces the listener that an earlier pending request reports to.
 * getApplyStatus(Int) only acts after setContentRecycler has created mContentAdapter.
 */
package com.evratro.garlarel.ui.personal.presenter

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lamfire.utils.StringUtils
import com.garlarel.h5.H5WebActivity
import com.garlarel.lib.bean.CenterTab
import com.garlarel.lib.bean.SiteInfoBean
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.evratro.garlarel.contract.SuccessContract
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.model.RetrofitAchieve
import com.evratro.garlarel.ui.circles.CirPostDetailActivity2
import com.evratro.garlarel.ui.dialog.SkinSettingDialogFm
import com.evratro.garlarel.ui.find.FanCirActivity
import com.evratro.garlarel.ui.find.bean.FindJumpBean
import com.evratro.garlarel.ui.home.newdetail.NewsDetailActivity
import com.evratro.garlarel.ui.personal.activity.FeedbackActivity
import com.evratro.garlarel.ui.personal.adapter.ContentAdapter
import com.evratro.garlarel.ui.personal.adapter.PersonalAdapter
import com.evratro.garlarel.ui.personal.bean.PersonalBean
import com.evratro.garlarel.ui.personal.bean.UserSettingBean
import com.evratro.garlarel.ui.personal.beanrequest.Nickname
import com.evratro.garlarel.ui.personal.expert.application.bean.ApplyAdbean
import com.evratro.garlarel.ui.personal.setting.SettingActivity
import com.evratro.mvpbase.mvputils.HomeAdUtil
import com.evratro.mvpbase.mvputils.TextUtil
import com.evratro.mvpbase.presenter.BasePresenter
import com.evratro.mvpbase.view.BaseView

class PersonalPresenter : BasePresenter<SuccessContract.View>() {


    protected var gson = Gson()

    /**
     * Read once when the presenter is constructed, so later changes to the SITE_INFO preference
     * are not seen by this instance. It may be null, and every use reaches it through safe calls.
     */
    val siteInfoBean: SiteInfoBean? = gson.fromJson<SiteInfoBean>(
        SPfUtil.getInstance().getString("SITE_INFO"),
        SiteInfoBean::class.java
    )

    /**
     * 获取申请状态
     */
    fun getApplyStatus(authorType: Int, listner: listnerContract) {

        // User type 2 skips the network call and reports code -1 with an empty message. The
        // single-argument getApplyStatus turns that code into a blank right-hand text.
        if (GarlaRelManager.getLoginManager().loginBean.user_type == 2) {
            listner.onFaile(-1, "")
            return
        }

        // Unlike the other requests here, neither callback checks isViewActive, so the listener
        // receives every result directly.
        PersonalKRetrofit.userGetApplyStatus(
            authorType,
            object : DefaultObserver<ApplyAdbean>() {
                override fun onSuccess(resp: ResponseResult<ApplyAdbean>) {
                    listner.onSuccess(resp.data)
                }

                override fun onException(code: Int, msg: String) {
                    listner.onFaile(code, msg)
                }
            })
    }

    fun getPersonal() {
        // The profile is requested only when the ISSINGIN flag is stored as true. Otherwise the
        // view gets no callback at all.
        var boolean = SPfUtil.getInstance().getBoolean("ISSINGIN")
        if (!boolean) return

        RetrofitAchieve.getPersonal(object : DefaultObserver<PersonalBean>() {
            override fun onSuccess(user: ResponseResult<PersonalBean>) {
                if (isViewActive) {
                    var loginB = Gson()
                    // Copies nickname and the freezing and apply fields into the shared login
                    // bean, then writes the whole bean back as JSON under "LoginBean", so later
                    // reads of that preference see the refreshed values.
                    var loginBean = GarlaRelManager.getLoginManager().loginBean
                    loginBean.nickname = user.data?.nickname
                    // These fields are force-unwrapped, so a response with null data, or with any
                    // of them null, throws before the preference is saved and before the view is
                    // told.
                    loginBean.freezing_days = user.data?.freezing_days!!
                    loginBean.freezing_time = user.data?.freezing_time!!
                    loginBean.is_apply_for = user.data?.is_apply_for!!
                    SPfUtil.getInstance().setString("LoginBean", loginB.toJson(loginBean));
                    view.showSuccess(user.ret, user.msg, user.data);
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    view.onFailt(code, eMsg);
                }
            }

        })
    }


    /**
     * 获取广告
     */
    private var mAdvertisement: PersonalPresenter.advertisingListener? = null

    fun getAdvertisingImg(list: PersonalPresenter.advertisingListener?) {
        // Each callback reads the field when the response arrives, not when the request is made.
        // If updataInformation runs before this response returns, the result goes to that later
        // listener.
        mAdvertisement = list;
        RetrofitAchieve.adImg("center", "",
            object : DefaultObserver<Any>() {

                override fun onSuccess(resp: ResponseResult<Any>) {
                    if (isViewActive) {
                        // Anything the listener throws is printed and swallowed, including the
                        // NullPointerException from a null listener. The failure path below has no
                        // such guard.
                        try {
                            mAdvertisement!!.showSuccess(resp.ret, resp.msg, resp.data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }

                override fun onException(code: Int, eMsg: String) {
                    if (isViewActive) {
                        mAdvertisement!!.onFailt(code, eMsg)
                    }
                }
            })
    }


    fun updataInformation(img: String?, list: PersonalPresenter.advertisingListener?) {
        mAdvertisement = list;
        // The request body is a Gson-serialized Nickname whose type is "avatar" and whose value is
        // the given image string.
        var nickname = Nickname()
        nickname.type = "avatar";
        nickname.value = img;

        RetrofitAchieve.updataInformation(gson.toJson(nickname), object : DefaultObserver<UserSettingBean>() {
            override fun onSuccess(resp: ResponseResult<UserSettingBean>) {
                //请求成功
                if (isViewActive) {
                    mAdvertisement!!.showSuccess(resp.ret, resp.msg, resp.data)
                }
            }

            override fun onException(code: Int, eMsg: String) {
                if (isViewActive) {
                    mAdvertisement!!.onFailt(code, eMsg)
                }
            }
        })
    }

    /***
     * 动态入口列表
     */
    fun DynamicItem(
        recycler: RecyclerView,
        dynamic_item: LinearLayout,
        isLogin: Boolean,
        listener: DynamicListener
    ) {
        // Any exception from parsing or adapter setup is ignored, leaving the views in whatever
        // state they had reached.
        try {
            var dateBeans: List<FindJumpBean> = ArrayList<FindJumpBean>()
            // Entries come from the "user_core_item" preference as a JSON array. An empty string
            // keeps the list empty, which hides both views below.
            var strGson = SPfUtil.getInstance().getString("user_core_item")
            // The anonymous TypeToken keeps the generic element type, so Gson builds FindJumpBean
            // objects rather than generic maps.
            val type = object : TypeToken<List<FindJumpBean>>() {}.type
            if (!StringUtils.isEmpty(strGson)) {
                dateBeans = Gson().fromJson<List<FindJumpBean>>(strGson, type);
            }
            if (dateBeans.size > 0) {
                recycler.visibility = View.VISIBLE;
                dynamic_item.visibility = View.VISIBLE;
            } else {
                recycler.visibility = View.GONE;
                dynamic_item.visibility = View.GONE;
            }
            var linearLayout = LinearLayoutManager(context);
            recycler.layoutManager = linearLayout;

            var mPersonalAdapter = PersonalAdapter(context, dateBeans,
                object : PersonalAdapter.ListenerBack {
                    override fun cancelPosition(position: Int?) {

                    }

                    override fun backPosition(bean: FindJumpBean) {

                        // Type 0 opens the fan circle only when logged in and otherwise asks the
                        // listener to log in. Type 1 opens news detail. Types 2 and 3 open the
                        // same post screen with third argument 0 or 1. Type 4 opens bean.url in
                        // the H5 page. Any other type does nothing.
                        when (bean.type) {
                            // 跳转到粉圈
                            0 -> {
                                if (isLogin) {
                                    FanCirActivity.startFanCirActivity(context);
                                } else {
                                    listener.backLogin();
                                }
                            }
                            // 跳转到新闻详情
                            1 -> NewsDetailActivity.startNewsDetailActivity(context, bean.id);
                            //跳转到圈子文章详情
                            2 -> CirPostDetailActivity2.startNewsDetailActivity(context, bean.id, 0, 0);
                            3 -> CirPostDetailActivity2.startNewsDetailActivity(context, bean.id, 1, 0);
                            //跳转到H5页面
                            4 -> {
                                context?.let { H5WebActivity.startActivity(it, bean.url, "") };
                            }
                        }

                    }
                })
            recycler.adapter = mPersonalAdapter;
        } catch (e: Exception) {

        }
    }


    /**
     * 内容管理
     */
    var mContentAdapter: ContentAdapter? = null;

    fun setContentRecycler(
        mAuthorType: Int,
        content_recycler: RecyclerView,
        content_ll: LinearLayout,
        listener: PersonalPresenter.ContentListener
    ) {
        content_recycler.layoutManager = LinearLayoutManager(context);
        // An empty content_management list hides the section at once. A null siteInfoBean, or a
        // null list, skips this test and reaches the null check after the copy.
        if (siteInfoBean != null && siteInfoBean?.center_tab?.content_management?.size == 0) {
            content_ll.visibility = View.GONE;
            return;
        }
        var bean = siteInfoBean?.center_tab?.content_management;
        // The removal loop below runs on the value deepCopy returns, not on bean itself.
        var dateBeans = TextUtil.deepCopy(bean)
        if (dateBeans == null) {
            content_ll.visibility = View.GONE;
            return;
        }
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // inside a for-each loop would raise. Items for which containsButton returns true are
        // dropped.
        var iterator = dateBeans.iterator();
        while (iterator.hasNext()) {
            var dateBean = iterator.next()
            if (HomeAdUtil.instance.containsButton(dateBean.show_type)) {
                iterator.remove()
            }
        }
        mContentAdapter = ContentAdapter(context, dateBeans,
            object : ContentAdapter.ListenerBack {
                override fun backPosition(bean: CenterTab.Subclass) {

                    // Clicks are handed to the caller as the item's mark and link. This presenter
                    // does not route content items itself.
                    listener.backMark(bean.mark, bean.link);
                }
            })
        content_recycler.adapter = mContentAdapter;
        content_ll.visibility = View.VISIBLE;


        // The section was just made visible. It is hidden again if filtering removed every item,
        // and only a non-empty list triggers the apply-status request.
        if (dateBeans.size == 0) {
            content_ll.visibility = View.GONE;
        } else {
            getApplyStatus(mAuthorType)
        }
    }

    /**
     * Does nothing until setContentRecycler has created mContentAdapter, so an earlier call has no
     * effect.
     */
    fun getApplyStatus(mAuthorType: Int) {
        //设置申请状态
        if (mContentAdapter != null) {
            getApplyStatus(mAuthorType,object : PersonalPresenter.listnerContract {
                    override fun onSuccess(resp: ApplyAdbean?) {
                        // Statuses 0 and 4 show the creation-earnings label, 1 and 2 show the
                        // under-review label, and 3 clears the text. A null or other status leaves
                        // the text unchanged, but the response is still stored.
                        when (resp?.status) {
                            0 -> mContentAdapter?.setRightText("赚钱创作收益")
                            1 -> mContentAdapter?.setRightText("审核中")
                            2 -> mContentAdapter?.setRightText("审核中")
                            3 -> mContentAdapter?.setRightText("")
                            4 -> mContentAdapter?.setRightText("赚钱创作收益")
                        }
                        mApplyBean = resp
                    }

                    override fun onFaile(code: Int, message: String) {
                        // Only code -1, the code the user-type-2 shortcut produces, clears the
                        // text. Network failures leave the text as it was.
                        var array = intArrayOf(-1);
                        array.forEach {
                            if (it == code) {
                                mContentAdapter?.setRightText("")
                            }
                        }
                    }
                })
        }
    }

    /**
     * Holds the last successful apply-status response. It stays null until one arrives, and it can
     * be set to null by a response without data.
     */
    var mApplyBean: ApplyAdbean? = null;

    fun setOtherButton(
        other_recycler: RecyclerView,
        fragment: FragmentManager
    ) {
        // Declared lateinit so that the skin dialog callback, built inside the adapter's own
        // listener, can refer to the adapter. The adapter is assigned before any click can occur.
        lateinit var mOtherAdapter: ContentAdapter
        other_recycler.layoutManager = LinearLayoutManager(context);
        var bean = siteInfoBean?.center_tab?.other
        var dateBeans = TextUtil.deepCopy(bean)
        // This section has no early empty-list check. An empty list after filtering is handled at
        // the end.
        if (dateBeans == null) {
            other_recycler.visibility = View.GONE;
            return;
        }

        var iterator = dateBeans.iterator();
        while (iterator.hasNext()) {
            var dateBean = iterator.next()
            if (HomeAdUtil.instance.containsButton(dateBean.show_type)) {
                iterator.remove()
            }
        }
        mOtherAdapter = ContentAdapter(context, dateBeans,
            object : ContentAdapter.ListenerBack {
                override fun backPosition(bean: CenterTab.Subclass) {
                    // Mark 500 opens settings and 502 opens feedback. Mark 501 shows the skin
                    // dialog, whose callback redraws this list. Mark 999 opens bean.link in the H5
                    // page. Other marks are ignored.
                    when (bean.mark) {
                        //设置
                        500 -> SettingActivity.startSettingActivity(context)
                        //意见反馈
                        502 -> FeedbackActivity.startFeedbackActivity(context)
                        //皮肤设置
                        501 -> SkinSettingDialogFm(object : SkinSettingDialogFm.skinsettingBack {
                            override fun settingBack(bool: Boolean?) {
                                mOtherAdapter.notifyDataSetChanged();
                            }
                        }).show(fragment, "")

                        //自定义链接
                        999 -> context?.let { H5WebActivity.startActivity(it, bean.link, "") }

                    }
                }
            })

        other_recycler.adapter = mOtherAdapter;

        // The recycler is never set to VISIBLE here, so a non-empty list depends on the visibility
        // it already had.
        if (dateBeans.size == 0) {
            other_recycler.visibility = View.GONE;
        }
    }

    override fun onStart() {


    }

    /**
     * Callbacks for the apply-status request. onFaile also receives the -1 that getApplyStatus
     * sends for user type 2 without any request.
     */
    interface listnerContract {
        fun onSuccess(resp: ApplyAdbean?)
        fun onFaile(code: Int, message: String)
    }

    /**
     * Shared by the advertisement and avatar requests. data is typed Any because the advertisement
     * returns an untyped body and the avatar update returns a UserSettingBean.
     */
    interface advertisingListener : BaseView {
        fun showSuccess(rat: Int, message: String?, data: Any?)
        fun onFailt(code: Int, message: String?)
    }


    /**
     * backLogin is called when a type-0 dynamic item is clicked while isLogin is false.
     */
    interface DynamicListener : BaseView {
        fun backLogin()
    }

    /**
     * Receives the mark and link of a clicked content-management item.
     */
    interface ContentListener : BaseView {
        fun backMark(mark: Int, link: String)
    }
}
