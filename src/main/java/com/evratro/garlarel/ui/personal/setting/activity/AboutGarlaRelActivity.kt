/*
 * Shows the app's version, distribution channel and name, then loads an agreement list from the
 * server into a RecyclerView. initData fills the labels and starts getAgreementTable, whose
 * success callback hands the returned bean to setAdapter. setAdapter builds the adapter with this
 * activity as its ListenerBack. A tap on a list item comes back through backPosition, which opens
 * the matching agreement in H5WebActivity using the item's index and name.
 */
package com.evratro.garlarel.ui.personal.setting.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.h5.H5WebActivity
import com.garlarel.lib.BaseManager
import com.garlarel.lib.net.ResponseResult
import com.garlarel.lib.net.interceptor.DefaultObserver
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.LanguageManager
import com.evratro.garlarel.R
import com.evratro.garlarel.model.PersonalKRetrofit
import com.evratro.garlarel.ui.personal.payPassword.PayPasswordPresenter
import com.evratro.garlarel.ui.personal.setting.adapter.AboutGarlaRelAdapter
import com.evratro.garlarel.ui.personal.setting.bean.AboutGarlaRelBean
import com.evratro.mvpbase.view.base.BaseActivity

////关于猫提
class AboutGarlaRelActivity : BaseActivity<PayPasswordPresenter>(),AboutGarlaRelAdapter.ListenerBack {
    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_about_mao_ti
    }

    var data = AboutGarlaRelBean()
    lateinit var mAdapter: AboutGarlaRelAdapter



    override fun initData(savedInstanceState: Bundle?) {
        val url = Utils.getBaseAppVersionName()
        findViewById<TextView>(R.id.edition).setText("Version : "+url)
        // The channel is read from the application's meta-data under the key given here and shown
        // with a fixed prefix.
        val string = Utils.getMetaData(BaseManager.getInstance().context,"UMENG_CHANNEL")
        findViewById<TextView>(R.id.channelTv).setText("Channel : "+string)
        findViewById<TextView>(R.id.app_name).setText(getString(R.string.app_name))
        getAgreementTable()

        // 连续点击 5 次图标后显示渠道
        findViewById<ImageView>(R.id.aboutimg).setOnClickListener {
            // count is kept across taps and never reset, so the channel label becomes visible on
            // the fifth tap. For example, taps one to four only raise count to 4, and every later
            // tap sets it visible again.
            count++
            if (count>=5){
                findViewById<TextView>(R.id.channelTv).visibility = View.VISIBLE
            }
        }
    }
    private var    count = 0
    fun setAdapter(data: AboutGarlaRelBean) {
        // Runs from the success callback of getAgreementTable, and each call builds a fresh layout
        // manager and adapter, replacing whatever the list showed before.
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        mAdapter = AboutGarlaRelAdapter(context,this,data)
        findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter

    }
    fun getAgreementTable() {
        PersonalKRetrofit.getAgreementTable(object :DefaultObserver<AboutGarlaRelBean>(){
            override fun onException(code: Int, eMsg: String) {

            }

            override fun onSuccess(result: ResponseResult<AboutGarlaRelBean>) {
                setAdapter(result.data)
            }

        })
    }

    override fun backPosition(bean: AboutGarlaRelBean.aboutBean) {
        openHtml(bean.index,bean.name)

    }

    override fun cancelPosition(position: Int?) {

    }

    fun openHtml(type:Int,title:String){
        // The page address combines the item's type index with the current language code, and
        // title is passed along with it.
        H5WebActivity.startActivity(this, "https://api.sports-app.example/agreement/#/$type/" + LanguageManager.getLgCode(), title,true)
    }
}
