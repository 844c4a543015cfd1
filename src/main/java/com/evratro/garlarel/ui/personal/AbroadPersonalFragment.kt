/*
 * Builds the personal-center screen. It wires menu clicks to the settings, feedback, chat-record,
 * message, developer and store-rating pages, and it shows an advertising banner filled by the
 * presenter. Each resume asks the presenter for the profile, which comes back through showSuccess
 * into setData, and refreshes the views that depend on login state. Login events arrive through
 * loginListener: a new user sets IsNewUser, so the next setData schedules a registration dialog
 * instead of filling in the name and avatar, while a logout clears the avatar. imgUrl holds the
 * avatar address that setData, updataInformation and setHideImg share.
 */
package com.evratro.garlarel.ui.personal

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView
import com.garlarel.ad.bean.AdvertisingBean
import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.login.LoginBean
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.utils.LogUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.contract.SuccessContract
import com.evratro.garlarel.ui.developing.DevelopingActivity
import com.evratro.garlarel.ui.msg.about.RemindMsgActivity
import com.evratro.garlarel.ui.personal.activity.FeedbackActivity
import com.evratro.garlarel.ui.personal.adapter.ItemPersonalAdapter
import com.evratro.garlarel.ui.personal.ballchatrecord.BallChatRecordActivity
import com.evratro.garlarel.ui.personal.bean.PersonalBean
import com.evratro.garlarel.ui.personal.dialog.RegisterSuccessDialog
import com.evratro.garlarel.ui.personal.presenter.PersonalPresenter
import com.evratro.garlarel.ui.personal.setting.SettingActivity
import com.evratro.garlarel.ui.personal.setting.activity.MyInformationActivity
import com.evratro.garlarel.ui.personal.setting.bean.AboutGarlaRelBean
import com.evratro.mvpbase.mvputils.PictureUtils
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.view.base.BaseFragmentKt
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu
import com.zhouwei.mzbanner.MZBannerView

/**
 * Acts as the presenter's view, receiving profile results through showSuccess and onFailt, and as
 * the adapter's item listener, whose callback does nothing here.
 */
class AbroadPersonalFragment : BaseFragmentKt<PersonalPresenter>(),
    SuccessContract.View,
    ItemPersonalAdapter.ListenerItemBack {
    /**
     * Set to true by loginListener for new users. setData reads it to choose between the
     * registration dialog and the normal profile display, then reloads it from the profile's own
     * new-user flag.
     */
    var IsNewUser = false
    /**
     * Holds the last non-null profile passed to setData.
     */
    var mBean: PersonalBean? = null
    /**
     * Looked up in getAdvertisingImg; while it is null, the safe calls in setPages do nothing.
     */
    var myBanner: MZBannerView<AdvertisingBean>? = null
    private var imgUrl = ""

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        initMyView()
        return contentView
    }

    /**
     * Reports the given duration as a long parameter whose key matches the event name.
     */
    override fun reportFribase(time: Long) {
        val bundle = Bundle()
        bundle.putLong("UserCenter_AccessDuration", time)
        FireBaseTools.getInstance().report("UserCenter_AccessDuration", bundle)
    }

    var data = AboutGarlaRelBean()

    /**
     * Runs from initView and again after every login event, so click listeners are re-set and the
     * advertising request is repeated each time.
     */
    fun initMyView() {
        getAdvertisingImg()
        // A color value of 0 is fully transparent ARGB.
        StatusCompat.setStatusBarColor(activity as Activity?, 0)
        requireView().findViewById<HorizontalCommonMenu>(R.id.tvSetting)
            .setOnClickListener {
                FireBaseTools.getInstance().report("UserCenter_Setting")
                val intent = Intent(context, SettingActivity::class.java)
                startActivity(intent)
            }
        requireView().findViewById<HorizontalCommonMenu>(R.id.tvFankui)
            .setOnClickListener {
                FireBaseTools.getInstance().report("UserCenter_Feedback")
                val intent = Intent(context, FeedbackActivity::class.java)
                startActivity(intent)
            }
        requireView().findViewById<HorizontalCommonMenu>(R.id.tvLiaoqiu)
            .setOnClickListener {
                // The chat-record page opens only when isLoginToLoginUI returns true.
                if (isLoginToLoginUI()) {
                    openPage(Intent(context, BallChatRecordActivity::class.java))
                }
            }
        // Whether this developer entry is visible is decided by showDevelopment on each resume.
        requireView().findViewById<HorizontalCommonMenu>(R.id.hc_setting_env)
            .setOnClickListener {
                val intent = Intent(activity, DevelopingActivity::class.java)
                startActivity(intent)
            }
        requireView().findViewById<TextView>(R.id.login_button).setOnClickListener {
            FireBaseTools.getInstance().report("UserCenter_UserLogin")
            openLoginActivity()
        }
        // The avatar and the user row both lead to MyInformationActivity through
        // OpenLoginActivity.
        requireView().findViewById<RoundedImageView>(R.id.imgView).setOnClickListener {
            //信息
            OpenLoginActivity(MyInformationActivity::class.java)
        }
        requireView().findViewById<LinearLayout>(R.id.layUser).setOnClickListener {
            //信息
            OpenLoginActivity(MyInformationActivity::class.java)
        }
        requireView().findViewById<ImageView>(R.id.imgMsg)
            .setOnClickListener {
                //消息提醒
                FireBaseTools.getInstance().report("UserCenter_ChatHistories")
                startActivity(Intent(context, RemindMsgActivity::class.java))
            }
        // Takes the localized label, or the given default, and swaps its "[n]" placeholder for the
        // store name; onResume repeats this so the text follows language changes.
        var string: String =
            LgTools.getString("ME_ToAppStoreComment", "在App Store上评价")
        string = string.replace("[n]", "App Store")
        requireView().findViewById<HorizontalCommonMenu>(R.id.tvEvaluation).setMenuText(string)
        requireView().findViewById<HorizontalCommonMenu>(R.id.tvEvaluation)
            .setOnClickListener {
                goRate()
            }
    }

    private fun showDevelopment() {
        // Reads the "fabulous" preference on each resume; true shows the developer entry, and
        // false removes it from the layout.
        val b = SPfUtil.getInstance().getBoolean("fabulous")
        val hc = requireView().findViewById<HorizontalCommonMenu>(R.id.hc_setting_env)!!
        hc.visibility = if (b) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // presenter!! throws if the presenter is not attached yet.
        presenter!!.getPersonal()
        setLoginUi()
        showDevelopment()
        var string: String =
            LgTools.getString("ME_ToAppStoreComment", "在App Store上评价")
        string = string.replace("[n]", "App Store")
        requireView().findViewById<HorizontalCommonMenu>(R.id.tvEvaluation).setMenuText(string)
    }

    fun setLoginUi() {
        // When signed in, only the login button and message icon change; the name and avatar are
        // left for setData to fill. When signed out, the placeholder name and hint are shown.
        val singIN = isSingIN()
        if (singIN) {
            requireView().findViewById<TextView>(R.id.login_button).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.imgMsg)
                .visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tvName).text =
                LgTools.getString("ME_UnLogin", "未登录")
            requireView().findViewById<TextView>(R.id.tvSkp).text =
                LgTools.getString("ME_UnLoginTip", "登录可享受更多服务")
            requireView().findViewById<TextView>(R.id.tvSkp).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.login_button).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgMsg)
                .visibility = View.GONE
        }
    }

    /**
     * Loads imgUrl as a circular image into imgView, with the not-logged-in drawable as
     * placeholder.
     */
    fun setHideImg() {
        PictureUtils.loadCircleImg(requireView().findViewById(R.id.imgView),
            imgUrl,
            R.mipmap.wode_img_touxiang_weidenglu,
            null)
    }

    fun getAdvertisingImg() {
        myBanner = view?.findViewById(R.id.mz_banner)
        presenter!!.getAdvertisingImg(object : PersonalPresenter.advertisingListener {
            override fun showSuccess(rat: Int, message: String?, data: Any?) {
                // This unchecked cast assumes the presenter returns a list; any other payload
                // makes the callback throw.
                val list = data as MutableList<AdvertisingBean>
                setPages(list)
            }

            override fun onFailt(code: Int, message: String?) {
                setPages(null)
            }
        })
    }

    private fun setPages(list: List<AdvertisingBean>?) {
        // A null or empty list hides the banner, but the pages are still handed over and the
        // banner is still started.
        if (list == null || list.size == 0) {
            myBanner?.visibility = View.GONE
        } else {
            myBanner?.visibility = View.VISIBLE
        }
        myBanner?.setIndicatorVisible(false)
        myBanner?.setPages(list, BannerPaddingViewHolderCreator)
        myBanner?.start()
    }

    override fun loginListener(isLogin: Boolean, entity: EventEntity?) {
        if (isLogin) {
            // When isLogin is true, entity must carry a LoginBean; otherwise this cast throws.
            val bean = entity?.express as LoginBean
            LogUtil.i("lgoinEvent", "登录成功 新用户" + bean.is_new_user)
            // New users skip the immediate profile fetch. The flag makes the next setData, from a
            // later fetch, show the registration dialog.
            if (bean.is_new_user) {
                IsNewUser = true
            } else {
                presenter!!.getPersonal()
            }
        } else {
            imgUrl = ""
            setHideImg()
            setLoginUi()
        }
        // Rebuilds listeners and reloads the banner after both login and logout.
        initMyView()
    }

    /**
     * Waits 1000 ms, posted on the feedback menu view, then shows the registration dialog.
     * Continuing opens the information page and uploads the chosen image if there is one. Each
     * layer prints and swallows its exceptions, because the delayed run can happen after the
     * fragment detaches, when parentFragmentManager throws IllegalStateException.
     */
    fun HideImagRegister(name: String) {
        try {
            requireView().findViewById<HorizontalCommonMenu>(R.id.tvFankui)
                .postDelayed({
                    try {
                        RegisterSuccessDialog(BaseManager.getInstance().context,
                            name,
                            object : RegisterSuccessDialog.RegisterSuccessListener {
                                override fun continuenformationI(img: String?) {
                                    try {
                                        OpenLoginActivity(MyInformationActivity::class.java)
                                        if (img != null) {
                                            updataInformation(img)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun cancel(img: String?) {}
                            }).show(parentFragmentManager, "HideImagRegister")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updataInformation(img: String) {
        // Stored before the request, so a successful response redraws the new avatar; on failure
        // imgUrl still holds it and only a toast is shown.
        imgUrl = img
        presenter!!.updataInformation(imgUrl, object : PersonalPresenter.advertisingListener {
            override fun showSuccess(rat: Int, message: String?, data: Any?) {
                setHideImg()
            }

            override fun onFailt(code: Int, message: String?) {
                showToast(message)
            }
        })
    }

    override fun showSuccess(rat: Int, message: String?, data: Any?) {
        // The data must be a PersonalBean or null; anything else makes the cast throw.
        setData(data as PersonalBean?)
    }

    override fun onFailt(code: Int, message: String?) {}
    /**
     * setCache and setLoginUi run even for a null profile; the rest of the method needs a non-null
     * one.
     */
    private fun setData(personal: PersonalBean?) {
        try {
            setCache(personal)
            setLoginUi()
            if (personal != null) {
                mBean = personal
                // Copies the frozen flag into the shared login bean so other screens see it.
                GarlaRelManager.getLoginManager().loginBean.is_frozen = personal.getIs_frozen()
                if (IsNewUser) {
                    val nickname = personal.getNickname()
                    HideImagRegister(nickname)
                    // The flag is replaced by the server's value, so if the server still reports a
                    // new user, the next fetch shows the dialog again.
                    IsNewUser = personal.getIs_new_user()
                    requireView().findViewById<TextView>(R.id.tvName).text =
                        LgTools.getString("ME_UnLogin", "未登录")
                    requireView().findViewById<TextView>(R.id.tvSkp).visibility = View.GONE
                } else {
                    imgUrl = personal.getUser_avatar()
                    setHideImg()
                    var nickname = personal.getNickname()
                    // Example: a 20-character nickname becomes its first 14 characters plus "..",
                    // 16 characters in all; a nickname of 15 characters or fewer is shown
                    // unchanged.
                    if (nickname != null && nickname.length > 15) {
                        nickname = nickname.substring(0, 14) + ".."
                    }
                    requireView().findViewById<TextView>(R.id.tvName).text =
                        nickname
                    requireView().findViewById<TextView>(R.id.tvSkp).visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            // Any exception here, for example from requireView after the view is destroyed, is
            // printed and ignored.
            e.printStackTrace()
        }
    }

    override fun ItembackPosition(position: Int) {}
    /**
     * First tries the market: URI; if no app handles it, falls back to the web store page; if that
     * also fails, nothing happens.
     */
    fun goRate() {
        val uri = Uri.parse(
            "market://details?id=com.eldebex"
        )
        val goMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a separate task.
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goMarket)
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "http://play.google.com/store/apps/details?id=com.eldebex"
                        )
                    )
                )
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    /**
     * The base fragment inflates this layout before calling initView.
     */
    override fun getContentViewResId(): Int {
        return R.layout.fragment_personal_abroad
    }
}
