/*
 * Builds the settings screen, fills its menu rows from stored preferences, update state and cache
 * size, and wires each row to a page, dialog or action. initData fills the rows and sets the
 * listeners, and onResume refreshes the theme and language labels and re-shows the logout row when
 * the user is signed in. Logout goes through a confirm dialog to the presenter, whose showSuccess
 * or onFailt callback ends the flow. Cache clearing reports back through showDialog and
 * clearAllCacheSucees, and fifteen taps on the title open a password dialog that can set a stored
 * flag.
 */
package com.evratro.garlarel.ui.personal.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlarel.h5.R
import com.garlarel.lib.BaseManager
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.utils.ToastUtil
import com.garlarel.modulelanguage.bean.LgBean
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.contract.SuccessContract
import com.evratro.garlarel.download.AppUpdateFileLiteManager
import com.evratro.garlarel.download.AppUpdateFileManager
import com.evratro.garlarel.ui.dialog.ConfirmDialog
import com.evratro.garlarel.ui.dialog.SkinSettingDialogFm
import com.evratro.garlarel.ui.personal.presenter.LoginOutPresenter
import com.evratro.garlarel.ui.personal.setting.activity.AboutGarlaRelActivity
import com.evratro.garlarel.ui.personal.setting.activity.AccountSecurityActivity
import com.evratro.garlarel.ui.personal.setting.activity.MyInformationActivity
import com.evratro.garlarel.ui.personal.setting.activity.PushSettingsActivity
import com.evratro.mvpbase.dialog.BaseDialogFragment
import com.evratro.mvpbase.dialog.CleanManagerDialog
import com.evratro.mvpbase.mvputils.DataCleanUtils
import com.evratro.mvpbase.view.base.BaseActivity
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu

import java.util.Locale

import skin.support.content.res.SkinCompatResources

/**
 * The activity is the presenter's SuccessContract.View for logout results and the
 * CleanManagerDialog.CollectListener for cache-clearing progress.
 */
class SettingActivity : BaseActivity<LoginOutPresenter?>(), SuccessContract.View,
    CleanManagerDialog.CollectListener {
    /**
     * Counts title taps since the last time the password dialog opened.
     */
    private var countClick = 0
    /**
     * The number of title taps needed to open the password dialog; initData sets it to 15 before
     * the title listener is attached.
     */
    private var COUNTS = 1
    /**
     * Only the title, update, logout and cache-size steps are inside the try, so a failure there
     * is printed and skipped while the theme listener and the later setup calls still run.
     */
    override fun initData(savedInstanceState: Bundle?) {
        try {


            val top = findViewById<TextView>(R.id.textTitle)
            COUNTS = 15
            LgTools.setLanguage("ME_Settings", "设置", top)
            // 标题连续点击15次，开发者模式
            top.setOnClickListener { continuousClick() }
            // When a newer version is known, the row shows the localized label followed by
            // client_version, plus the new-version icon; otherwise both views are hidden.
            if (AppUpdateFileManager.getInstance().isHasNewVersion) {
                findViewById<TextView>(com.evratro.garlarel.R.id.msg_tv).text =
                    LgTools.getString(
                        "ME_Settings_NewVersion",
                        "有新版本"
                    ) + AppUpdateFileManager.getInstance().client_version
                // 显示点
                findViewById<TextView>(com.evratro.garlarel.R.id.msg_tv).visibility = View.VISIBLE
                findViewById<ImageView>(com.evratro.garlarel.R.id.red).setImageResource(com.evratro.garlarel.R.mipmap.shezhi_icon_xinbanben)
                findViewById<ImageView>(com.evratro.garlarel.R.id.red).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(com.evratro.garlarel.R.id.msg_tv).text = ""
                // 不显示点
                findViewById<TextView>(com.evratro.garlarel.R.id.msg_tv).visibility = View.GONE
                findViewById<ImageView>(com.evratro.garlarel.R.id.red).visibility = View.GONE
            }
            // Hides the logout row for signed-out users; onResume shows it again once the user is
            // signed in.
            if (!isSingIN) {
                findViewById<LinearLayout>(com.evratro.garlarel.R.id.button_logout).visibility = View.GONE
            }
            // 设置缓存
            findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.clean).setRightText(DataCleanUtils.getTotalCacheSize(BaseManager.getInstance().context.applicationContext), Color.WHITE)
        } catch (e:Exception){
            e.printStackTrace()
        }



        // 主题
        findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.tvZhuti).setOnClickListener {
            // The theme dialog's callback relabels the theme row with setModel, whatever value it
            // passes back.
            SkinSettingDialogFm(object : SkinSettingDialogFm.skinsettingBack {
                override fun settingBack(backString: Boolean?) {
                    setModel()
                }
            }).show(supportFragmentManager, "")
        }
        // These calls fill the theme and language labels and attach the remaining listeners;
        // onResume repeats the first two so that changes made on other screens show up.
        setModel()
        setLgTrip()
        onViewClicked()
    }

    /**
     * onResume only makes the logout row visible and never hides it, so hiding stays with
     * initData.
     */
    override fun onResume() {
        super.onResume()
        refreshFont()
        // 主题
        setModel()
        setLgTrip()
        LgTools.setLanguage("ME_Settings", "设置", findViewById<TextView>(R.id.textTitle))
        if (isSingIN) {
            findViewById<LinearLayout>(com.evratro.garlarel.R.id.button_logout).visibility = View.VISIBLE
        }
    }

    /**
     * Reapplies the status bar colour each time the window gains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            setStatusBarColor()
        }
    }

    /**
     * Attaches one click listener per row; it runs once, from initData.
     */
    fun onViewClicked() {
        findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.tvYuyan).setOnClickListener {
            FireBaseTools.getInstance().report("UserCenter_Language")
            startActivity(Intent(context, LgSettingActivity::class.java))
        }
        findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.information).setOnClickListener { OpenLoginActivity(MyInformationActivity::class.java) }
        findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.hc_accountsecurity).setOnClickListener { OpenLoginActivity(AccountSecurityActivity::class.java) }
        findViewById<LinearLayout>(com.evratro.garlarel.R.id.button_logout).setOnClickListener { logout() }
        //apk更新
        findViewById<RelativeLayout>(com.evratro.garlarel.R.id.updata_settings).setOnClickListener {
            AppUpdateFileManager.getInstance().getUpdataInfoManual(this@SettingActivity)
        }
        // lite版本apk更新
        findViewById<RelativeLayout>(com.evratro.garlarel.R.id.updata_settings_lite).setOnClickListener {
            AppUpdateFileLiteManager.toUpdataOfPerson(this@SettingActivity)
        }
        //关于贸提
        findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.on_text).setOnClickListener {
            openPage(
                AboutGarlaRelActivity::class.java
            )
        }
        // 清除缓存
        findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.clean).setOnClickListener {
            // Registers this activity as the listener before showing the dialog, so that
            // showDialog and clearAllCacheSucees receive its progress.
            val dialog: com.evratro.garlarel.ui.dialog.CleanManagerDialog = com.evratro.garlarel.ui.dialog.CleanManagerDialog()
            dialog.setListener(this)
            dialog.show(
                supportFragmentManager,
                SettingActivity::class.java.simpleName
            )
        }
        // 推送设置
        findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.pushSetting).setOnClickListener {
            FireBaseTools.getInstance().report("UserCenter_PushSetting")
            openPage(
                PushSettingsActivity::class.java
            )
        }
    }

    /**
     * Shows the chosen language's display name on the language row, using the language list and
     * the current choice kept in SPfUtil.
     */
    fun setLgTrip() {
        var list: List<LgBean>? = null
        // The TypeToken keeps the generic List<LgBean> type so that Gson can build LgBean items.
        val type = object : TypeToken<List<LgBean>>() {}.type
        list = Gson().fromJson<List<LgBean>>(
            SPfUtil.getInstance().getString("LANGUAGE_LIST"),
            type
        )
        if (list != null) {
            for (bean in list) {
                val language = SPfUtil.getInstance().getString("LANGUAGE_CHOSE")
                // This is a substring test on the stored choice, so every bean whose code occurs
                // in it rewrites the row, and the last match in list order is the one shown.
                if (language.contains(bean.getLanguage_code())) {
                    findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.tvYuyan).setRightText(
                        bean.getLanguage_display_name(),
                        SkinCompatResources.getColor(context, com.evratro.garlarel.R.color.text_summary_color)
                    )
                }
            }
        }
    }

    /**
     * Labels the theme row dark or light from the stored WhiteAndheaven flag, always in white
     * text.
     */
    fun setModel() {
        val isWhiteAndheaven =
            SPfUtil.getInstance().getBoolean("WhiteAndheaven")
        if (isWhiteAndheaven) {
            //黑色
            findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.tvZhuti).setRightText(
                LgTools.getString("ME_ThemeMode_Dark", "夜间模式"),
                Color.WHITE
            )
        } else {
            //白色
            findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.tvZhuti).setRightText(
                LgTools.getString("ME_ThemeMode_Light", "日间模式"),
                Color.WHITE
            )
        }
    }

    /**
     * 退出
     */
    private fun logout() {
        // The confirm dialog takes the localized title and button texts; only the confirm action
        // reaches the presenter.
        ConfirmDialog(this@SettingActivity, 1)
            .setmTitle(LgTools.getString("ME_Login_Logout", "退出登录"))
            .setConfirmListener(object : ConfirmDialog.IActionListener {
                override fun onAction(dialog: ConfirmDialog, action: String) {
                    dialog.dismiss()
                    FireBaseTools.getInstance().report("UserLogout")
                    // The presenter reports the result to showSuccess or onFailt.
                    presenter!!.logOut()
                }
            }).setCancelText(LgTools.getString("MT_Cancel", "取消"))
            .setConfirmText(LgTools.getString("MT_OK", "确定"))
            .show()
    }

    /**
     * Logout succeeded: show the message, clear the signed-in state, reset the cached login bean's
     * user_type to 0 and close the screen.
     */
    override fun showSuccess(rat: Int, message: String, data: Any) {
        showToast(message)
        setSingin(false)
        val loginBean = GarlaRelManager.getLoginManager().loginBean
        loginBean.user_type = 0
        finish()
    }

    /**
     * Only code 118 shows its message; any other failure code gives no feedback here.
     */
    override fun onFailt(code: Int, message: String) {
        if (code == 118) {
            showToast(message)
        }
    }

    /**
     * Example: with COUNTS at 15, taps 1 to 14 only increase the counter, and tap 15 resets it to
     * 0 and opens the dialog, so tap 30 opens it again.
     */
    private fun continuousClick() {
        countClick++
        if (countClick >= COUNTS) {
            countClick = 0
            showPasswordView()
        }
    }

    /**
     * Opens the password dialog, which cannot be dismissed by back press or outside touch.
     */
    private fun showPasswordView() {
        val dialog =
            InputDialog(this@SettingActivity)
        // InputDialog.initData also sets this, so the dialog stays non-cancelable either way.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
    }

    /**
     * Called by the clean dialog when clearing starts; any failure while showing the progress view
     * is printed and ignored.
     */
    override fun showDialog() {
        try {
            showProgress("正在清除缓存中...")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Called when clearing finishes; it hides the progress view and shows the recomputed cache
     * size on the clean row.
     */
    override fun clearAllCacheSucees() {
       try {
           // runOnUiThread makes the view updates happen on the main thread, whatever thread the
           // callback comes from.
           runOnUiThread {
               hideProgress()
               try {
                   findViewById<HorizontalCommonMenu>(com.evratro.garlarel.R.id.clean).setRightText(
                       DataCleanUtils.getTotalCacheSize(BaseManager.getInstance().context.applicationContext),
                       Color.WHITE
                   )
               } catch (e: Exception) {
                   e.printStackTrace()
               }
           }
       } catch (e: Exception) {
           e.printStackTrace()
       }
    }


    /**
     * Password dialog opened by the title taps; a matching entry sets the stored fabulous flag,
     * and any entry closes the dialog.
     */
    class InputDialog(context: Context? = null) : BaseDialogFragment() {
        override fun getContentViewResId(): Int {
            return com.evratro.garlarel.R.layout.dialog_input_layout
        }

        override fun initData(view: View): View {
            isCancelable = false
            val pwd_et = view.findViewById<EditText>(com.evratro.garlarel.R.id.passwordEditText)
            view.findViewById<View>(com.evratro.garlarel.R.id.ok_button).setOnClickListener {
                // Trims characters at or below a space on both sides and lowercases with the
                // default locale, so "  Dev_Mode_Password " becomes "dev_mode_password" and
                // matches.
                val pwd = pwd_et.text.toString().trim { it <= ' ' }
                    .lowercase(Locale.getDefault()).trim { it <= ' ' }
                // Either branch ends in dismiss, so a wrong entry means tapping the title 15 more
                // times to try again.
                if (pwd == "dev_mode_password") {
                    SPfUtil.getInstance().setBoolean("fabulous", true)
                    ToastUtil.shwoToast(context, "您已在开发者模式中", 0)
                } else {
                    ToastUtil.shwoToast(context, "密码错误,请联系客服", 0)
                }
                dismiss()
            }
            return view
        }

        override fun getCloseBtnId(): Int {
            return 0
        }

        override fun getLocation(): String {
            return CENTER
        }
    }


    /**
     * Returns the layout resource used for this screen.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return com.evratro.garlarel.R.layout.activity_setting
    }

    /**
     * Starts the settings screen from any Context that is given.
     */
    companion object {
        @JvmStatic
        fun startSettingActivity(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
