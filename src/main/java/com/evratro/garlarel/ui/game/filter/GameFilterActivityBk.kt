/*
 * Shows a one-page pager for filtering games. initData builds one fragment from the "list_type"
 * intent extra, sets the localized title, and attaches the adapter. It also adds a page listener
 * that reports an event through FireBaseTools for each selected page, and keeps every page alive
 * offscreen. initView supplies the layout resource to the base activity.
 */
package com.evratro.garlarel.ui.game.filter

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garlarel.lib.FireBaseTools
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.viewpager.ViewPagerAdapter
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.game.filter.fragment.FilterAllFragmentBk
import com.evratro.mvpbase.mvputils.status.StatusCompat
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

class GameFilterActivityBk : BaseActivity<BaseNullKtPresenter>() {

    private var fragmentList: MutableList<Fragment>? = null
    private var viewPagerAdapter: ViewPagerAdapter? = null

    override fun setStatusBarColor() {
        StatusCompat.setStatusBarColor(
            this,
            Color.TRANSPARENT
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        fragmentList = mutableListOf()
        fragmentList?.apply {
            // The extra defaults to 1 when the launching intent does not set it.
            add(FilterAllFragmentBk(intent.getIntExtra("list_type",1))) // 全部-
        }
        findViewById<TextView>(R.id.titleTv).text = LgTools.getString("Bifen_EventFilter_Title", "赛事筛选")
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList, false)
        findViewById<ViewPager>(R.id.viewpager_game_filter)!!.adapter = viewPagerAdapter
        findViewById<ViewPager>(R.id.viewpager_game_filter)!!.addOnPageChangeListener(object :
        ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 0 reports one event name and any other position the second. With the
                // single page added above, only position 0 can be selected here.
                if (position == 0) {
                    FireBaseTools.getInstance().report("BaskballList_All")
                } else {
                    FireBaseTools.getInstance().report("BaskballList_Live")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Tying the limit to the page count keeps every fragment attached, so with one page the
        // limit is 1. The !! cannot throw here, because fragmentList is assigned at the start of
        // initData.
        findViewById<ViewPager>(R.id.viewpager_game_filter)!!.offscreenPageLimit = fragmentList?.size!!
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_game_filter_bk
    }

}
