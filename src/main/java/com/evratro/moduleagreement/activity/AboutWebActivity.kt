/*
 * Shows a web page whose address arrives as the string extra "type" and is loaded as-is into the
 * WebView of the exhibition layout. A reload button on the no-network view loads the page again
 * and hides that view.
 */
package com.evratro.moduleagreement.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.TextView

import com.evratro.libbaseview.notdataview.NetDataView
import com.evratro.moduleagreement.R
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

class AboutWebActivity : BaseActivity<BaseNullKtPresenter?>() {
    var type = ""
    var notView: NetDataView? = null

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_exhibition_text
    }

    override fun initData(savedInstanceState: Bundle?) {
        val title = findViewById<TextView>(R.id.textTitle)
        notView = findViewById(R.id.notView)

        intent.extras!!.let {
            // extras!! throws when the intent has no extras, and a missing "type" key becomes the
            // text "null" through toString.
            type = it.getString("type").toString()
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
        loadUrl(type)
    }

    /**
     * Uses its argument rather than the field, so any URL can be passed in.
     */
    fun loadUrl(type : String){
        val webView = findViewById<WebView>(R.id.webview)
        webView.loadUrl(type)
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
