/*
 * Hosts one H5Fragment below a title bar. The bar's visibility, its text and the fragment's
 * offline switch all come from the intent extras that startActivity writes. When an extra is
 * missing, initData falls back to an empty url and title, a visible bar and offline allowed, which
 * are the same as startActivity's defaults.
 */
package com.garlarel.h5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

/**
 * 应用内网页：标题栏加一个 H5Fragment（带三个 js 对象、离线包与 token 处理）。
 * 由协议页、关于、积分任务、专家外链、聊天室广告、广告 object_type 3、发现页与 H5 测试页打开。
 */
class H5WebActivity : BaseActivity<BaseNullKtPresenter?>() {

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_SHOW_TITLE = "isShowTitle"
        const val KEY_OPEN_OFFLINE = "isOpenOffline"

        /**
         * @param isShowTitle   是否显示标题栏（返回键与标题），为 false 时网页全屏
         * @param isOpenOffline 是否允许走离线包（H5Fragment.openOffline）；为 false 时总是从网络加载
         */
        @JvmOverloads
        fun startActivity(context: Context, url: String, title: String, isShowTitle: Boolean = true, isOpenOffline: Boolean = true) {
            // Because of JvmOverloads, Java callers may omit the trailing flags. For example,
            // startActivity(ctx, url, title) opens with the bar shown and offline allowed.
            val intent = Intent(context, H5WebActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_SHOW_TITLE, isShowTitle)
            intent.putExtra(KEY_OPEN_OFFLINE, isOpenOffline)
            // 非 Activity 的 context 需要新任务栈
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set in initData; reading it before then throws.
     */
    lateinit var h5Fragment: H5Fragment

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_h5_web
    }

    override fun initData(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra(KEY_URL) ?: ""
        findViewById<TextView>(R.id.h5TitleTv)?.text = intent.getStringExtra(KEY_TITLE) ?: ""
        findViewById<View>(R.id.h5TitleBar)?.visibility =
            if (intent.getBooleanExtra(KEY_SHOW_TITLE, true)) View.VISIBLE else View.GONE

        // A new fragment is made on every initData, and replace swaps out whatever fragment
        // h5Container already holds, such as one restored after recreation.
        h5Fragment = H5Fragment(url)
        h5Fragment.openOffline = intent.getBooleanExtra(KEY_OPEN_OFFLINE, true)
        // The commit still runs if the activity state was already saved, but the change is then
        // missing from that saved state.
        supportFragmentManager.beginTransaction()
            .replace(R.id.h5Container, h5Fragment)
            .commitAllowingStateLoss()
    }
}
