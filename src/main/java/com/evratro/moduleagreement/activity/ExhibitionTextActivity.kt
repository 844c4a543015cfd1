/*
 * Builds an agreement screen: it reads an integer "type" code from the intent, shows a matching
 * title, and loads the page at HttpURL.getHtmlUrl() followed by that code into a WebView. The
 * reload button on the no-network view repeats the load and hides that view. setDataView is the
 * single load path used by both initData and the button.
 */
package com.evratro.moduleagreement.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import com.garlarel.lib.net.HttpURL
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.moduleagreement.R
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

/**
 * 协议类型界面
 */
class ExhibitionTextActivity : BaseActivity<BaseNullKtPresenter>() {
    var type : Int = 0
    var notView: NetDataView? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_exhibition_text
    }

    override fun initData(savedInstanceState: Bundle?) {
        val title = findViewById<TextView>(R.id.textTitle)
        notView = findViewById(R.id.notView)

        intent.extras!!.let {
            // Bundle.getInt gives 0 for a missing key, while extras!! throws if the intent has no
            // extras at all.
            type = it.getInt("type")
        }
        // Codes 2, 3 and 4 look up a localized title by key with the given fallback text, and
        // codes outside 1 to 14 leave the layout's title untouched.
        when (type) {
            1 -> title.text = "关于我们"
            2 -> title.text = LgTools.getString("ME_Login_TermsOfuse", "用户协议")
            3 -> title.text =
                LgTools.getString("ME_AccountSafe_Writeoff_ProtocolText", "用户注销")
            4 -> title.text = LgTools.getString("ME_Login_Privacy", "隐私条款")
            5 -> title.text = "免责声明"
            6 -> title.text = "充值服务协议"
            7 -> title.text = "作者解读和推荐服务协议"
            8 -> title.text = "联系我们"
            9 -> title.text = "付费推荐协议"
            10 -> title.text = "身份证真实性声明"
            11 -> title.text = "demoapp体育创作者协议"
            12 -> title.text = "demoapp社区管理规则"
            13 -> title.text = "自动续费协议"
            14 -> title.text = "会员服务协议"
        }

        notView?.let {
            it.buttonReloadData?.setOnClickListener {
                setDataView()
                showNoNetworkView(false)
            }
        }
        setDataView()
    }

    private fun setDataView() {
        // For type 4, the URL becomes the base HTML address followed by "4".
        loadUrl("${type}")
    }

    fun loadUrl(type: String) {
        val webView = findViewById<WebView>(R.id.webview)
        webView.loadUrl(HttpURL.getHtmlUrl() + type)
    }

    /**
     * 显示没有网络
     */
    private fun showNoNetworkView(isVisibility: Boolean) {
        if (isVisibility) {
            notView?.showNoNetWorkView(isVisibility)
        } else {
            notView?.showNoNetWorkView(isVisibility)
        }
    }
}
