/*
 * Shows reminder settings as a football page and a basketball page in a ViewPager. The intent
 * extra "title" picks the starting page and, once per launch, the title, icon and analytics event.
 * Afterwards the title text and right icon follow the current page: the right icon toggles between
 * the two pages, and onPageSelected sets the title and icon for whichever page is shown.
 */
package com.evratro.garlarel.ui.game.home.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garlarel.h5.R
import com.garlarel.lib.FireBaseTools
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.libbaseview.skin.ResourcesUtil
import com.evratro.libbaseview.viewpager.ViewPagerAdapter
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseActivity

class RemindSettingsActivity : BaseActivity<BaseNullKtPresenter>() {
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Last selected page index; only onPageSelected writes and reads it.
     */
    private var myPosition = 0
    /**
     * Index 0 is football and index 1 is basketball; the title and icon checks in this class rely
     * on that order.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList()

    override fun initView(savedInstanceState: Bundle?): Int {
        return com.evratro.garlarel.R.layout.activity_remind_settings
    }

    override fun initData(savedInstanceState: Bundle?) {
        val textTitle: TextView = findViewById(R.id.textTitle)
        val rightImg: ImageView = findViewById(R.id.right_img)

        // A missing extra or 0 means football; any other value gives the basketball title, icon
        // and report. The same value later becomes the starting page.
        if (intent.getIntExtra("title", 0) == 0) {
            textTitle.text =
                LgTools.getString("EventDetail_FBSettings_Title", "足球设置")
            FireBaseTools.getInstance()
                .report("Score_TipSetting_Football")
            rightImg.setImageResource(ResourcesUtil.getResource(getContext(), com.evratro.garlarel.R.mipmap.icon_qxhr))
        } else {
            textTitle.text =
                LgTools.getString("EventDetail_BBSettings_Title", "篮球设置")
            FireBaseTools.getInstance()
                .report("Score_TipSetting_Baskball")
            rightImg.setImageResource(ResourcesUtil.getResource(getContext(), com.evratro.garlarel.R.mipmap.icon_quhr1))
        }
        rightImg.visibility = View.VISIBLE
        // Toggles between page 0 and page 1. The page change also reaches onPageSelected, which
        // sets the title again and updates the icon.
        rightImg.setOnClickListener {
            if (findViewById<ViewPager>(com.evratro.garlarel.R.id.viewpager_setting).currentItem == 0) {
                findViewById<ViewPager>(com.evratro.garlarel.R.id.viewpager_setting).currentItem = 1
                textTitle.text =
                    LgTools.getString("EventDetail_BBSettings_Title", "篮球设置")
            } else {
                findViewById<ViewPager>(com.evratro.garlarel.R.id.viewpager_setting).currentItem = 0
                textTitle.text =
                    LgTools.getString("EventDetail_FBSettings_Title", "足球设置")
            }
        }
        // Cleared before adding so that running initData again does not duplicate the pages.
        fragmentList.clear()
        fragmentList.add(SettingFootBallFragment())
        fragmentList.add(SettingBasketBallFragment())
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList, true)
        findViewById<ViewPager>(com.evratro.garlarel.R.id.viewpager_setting).adapter = viewPagerAdapter
        findViewById<ViewPager>(com.evratro.garlarel.R.id.viewpager_setting).pageMargin = 20
        // Set before the listener is added, so this first selection does not reach onPageSelected;
        // that is why the title and icon were set from the extra above.
        findViewById<ViewPager>(com.evratro.garlarel.R.id.viewpager_setting).currentItem = intent.getIntExtra("title", 0)

        // With only two pages, a limit of 3 keeps both fragments alive while swiping.
        findViewById<ViewPager>(com.evratro.garlarel.R.id.viewpager_setting).offscreenPageLimit = 3
        findViewById<ViewPager>(com.evratro.garlarel.R.id.viewpager_setting).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            // Any position other than 0 is treated as the basketball page.
            override fun onPageSelected(position: Int) {
                myPosition = position
                if (myPosition == 0) {
                    textTitle.text =
                        LgTools.getString("EventDetail_FBSettings_Title", "足球设置")
                    rightImg.setImageResource(ResourcesUtil.getResource(getContext(),
                        com.evratro.garlarel.R.mipmap.icon_qxhr))
                } else {
                    textTitle.text =
                        LgTools.getString("EventDetail_BBSettings_Title", "篮球设置")
                    rightImg.setImageResource(ResourcesUtil.getResource(getContext(),
                        com.evratro.garlarel.R.mipmap.icon_quhr1))
                }
            }
        })
    }
}
