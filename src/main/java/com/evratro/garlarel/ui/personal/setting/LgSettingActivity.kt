/*
 * Shows the list of available languages, read as JSON from preferences, in a RecyclerView. It also
 * updates the screen's title texts when the adapter calls back through TitleImpl.
 */
package com.evratro.garlarel.ui.personal.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.utils.click.AntiShakeUtil
import com.garlarel.modulelanguage.bean.LgBean
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.rank.adapter.MyItemDecoration
import com.evratro.garlarel.ui.personal.setting.adapter.LgSettingAdapter
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import skin.support.content.res.SkinCompatResources

class LgSettingActivity : BaseActivity<BaseNullKtPresenter>(), LgSettingAdapter.TitleImpl {

    /**
     * The same list instance is handed to the adapter, so filling it in initData and then calling
     * notifyDataSetChanged is what makes the rows appear.
     */
    var lgBeanList = mutableListOf<LgBean>()
    /**
     * Created when the activity object is constructed, before initData runs, with the activity
     * passed as both the first and the third argument.
     */
    var lgSettingAdapter = LgSettingAdapter(this, lgBeanList, this)
    var util = AntiShakeUtil()
    var code = ""

    override fun initData(savedInstanceState: Bundle?) {
        // The currently chosen language is read from preferences under the key LANGUAGE_CHOSE.
        code = SPfUtil.getInstance().getString("LANGUAGE_CHOSE")
        LgTools.setLanguage("ME_Language_Title", "语言与地区", findViewById<TextView>(R.id.textTitle))

        // The TypeToken keeps the generic List<LgBean> type, so Gson builds LgBean objects rather
        // than untyped maps.
        val typeToken = object : TypeToken<List<LgBean>>() {}.type
        val list: List<LgBean>? =
            Gson().fromJson(SPfUtil.getInstance().getString("LANGUAGE_LIST"), typeToken)

        // When fromJson yields null, nothing is added and the screen shows an empty list.
        if (list != null) {
            lgBeanList.addAll(list)
        }

        findViewById<RecyclerView>(R.id.lgRecyclerView).layoutManager =
            LinearLayoutManager(getContext())
        findViewById<RecyclerView>(R.id.lgRecyclerView).adapter = lgSettingAdapter
        // The divider color comes from the skin resources, so it follows the active skin.
        findViewById<RecyclerView>(R.id.lgRecyclerView).addItemDecoration(
            MyItemDecoration(
                SkinCompatResources.getColor(context, R.color.border),
                15f,
                2f
            )
        )
        lgSettingAdapter.notifyDataSetChanged()

    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_setting_lg

    /**
     * TitleImpl callback: both the title and the right-side button text are set again through
     * LgTools, so they reflect the current language.
     */
    override fun refreshTitle() {
        LgTools.setLanguage("ME_Language_Title", "语言与地区", findViewById<TextView>(R.id.textTitle))
        LgTools.setLanguage("MT_Done", "完成", findViewById<TextView>(R.id.right_text))
    }

    companion object {

        /**
         * Starts this screen from any Context without extras.
         */
        fun startNewsDetailActivity(context: Context) {
            val intent = Intent(context, LgSettingActivity::class.java)
            context.startActivity(intent)
        }

    }
}
