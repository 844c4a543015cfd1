/*
 * Hosts two DataBaseFragment pages, football as type 1 and basketball as type 2, in a pager with a
 * skinned tab strip. initTabLayout builds the pages, binds the tabs to the pager and reports an
 * analytics event for the opening tab. Each page change updates currentPosition, swaps the sport
 * icons and reports the newly selected tab. Tab colors come from the current skin and the icons
 * from a stored preference, and both are reapplied when the fragment is shown again.
 */
package com.evratro.garlarel.ui.course.database

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.db.SPfUtil
import com.garlarel.lib.event.RefreshUiBean
import com.evratro.libbaseview.viewpager.ViewPagerAdapter
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.course.filtering.FilteringPresenter
import com.evratro.mvpbase.view.base.BaseFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import skin.support.content.res.SkinCompatResources
import skin.support.flycotablayout.widget.SkinSlidingTabLayout

class DataBaseHomeFragment() : BaseFragment<FilteringPresenter>()  {
    /**
     * Index of the shown page, 0 for football and 1 for basketball; isSelectBallImg uses it to
     * pick the highlighted icon.
     */
    private var currentPosition = 0
    private val mFragments = ArrayList<Fragment>()
    /**
     * Two title slots, filled in initTabLayout in page order.
     */
    private val mBaseTitles: Array<String?> = arrayOfNulls(2)
    /**
     * These values match the page positions built in initTabLayout: 0 is football and 1 is
     * basketball.
     */
    interface CouponType {
        companion object {
            const val Basketball = 1
            const val Football = 0

        }
    }


    override fun getContentViewResId(): Int {
        return R.layout.fragment_data_home_base
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        initTabLayout()
        return contentView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshUiBean) {
    }

    private fun initTabLayout() {
        // Hides the msg_setting_img icon on this screen.
        requireView().findViewById<ImageView>(R.id.msg_setting_img).setVisibility(View.GONE)

        mBaseTitles[0] = "Football"
        mBaseTitles[1] = "Basketball"

        // The constructor argument is the type each page passes to its presenter; type 1 opens
        // football detail screens and shows a loading indicator.
        mFragments.add(DataBaseFragment(1))
        mFragments.add(DataBaseFragment(2))

        requireView().findViewById<ViewPager>(R.id.footer_vp).adapter = ViewPagerAdapter(childFragmentManager, mFragments, false)
        requireView().findViewById<SkinSlidingTabLayout>(R.id.data_tablayout).setViewPager(requireView().findViewById<ViewPager>(R.id.footer_vp), mBaseTitles)

        // The page listener is attached only after this, so the opening tab's event is reported
        // directly on the next line.
        requireView().findViewById<ViewPager>(R.id.footer_vp).currentItem=currentPosition
        FireBaseTools.getInstance().report("Database_TabSoccer")
        requireView().findViewById<ViewPager>(R.id.footer_vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                currentPosition=position
                isSelectBallImg()
                if (position==0){
                    FireBaseTools.getInstance().report("Database_TabSoccer")
                }else{
                    FireBaseTools.getInstance().report("Database_TabBasketBall")
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // The limit equals the two titles, so both pages stay alive and switching sports does not
        // reload either page.
        requireView().findViewById<ViewPager>(R.id.footer_vp).offscreenPageLimit = mBaseTitles.size
        setCurrentTab(currentPosition)
        refreshTablayout()

    }

    fun isSelectBallImg(){
        // The stored flag picks one of two icon sets, and currentPosition picks which icon shows
        // as selected; for example, a true flag on page 1 shows icon_hei_fk and
        // icon_hei_select_bk.
        val isBools = SPfUtil.getInstance().getBoolean("WhiteAndheaven")
        if (currentPosition==0){
            if (isBools){
                requireView().findViewById<ImageView>(R.id.fk_img).setImageDrawable(resources.getDrawable(R.mipmap.icon_hei_select_fk))
                requireView().findViewById<ImageView>(R.id.bk_img).setImageDrawable(resources.getDrawable(R.mipmap.icon_hei_bk))
            }else{
                requireView().findViewById<ImageView>(R.id.fk_img).setImageDrawable(resources.getDrawable(R.mipmap.icon_bai_select_fk))
                requireView().findViewById<ImageView>(R.id.bk_img).setImageDrawable(resources.getDrawable(R.mipmap.icon_bai_bk))
            }
        }else{
            if (isBools){
                requireView().findViewById<ImageView>(R.id.fk_img).setImageDrawable(resources.getDrawable(R.mipmap.icon_hei_fk))
                requireView().findViewById<ImageView>(R.id.bk_img).setImageDrawable(resources.getDrawable(R.mipmap.icon_hei_select_bk))
            }else{
                requireView().findViewById<ImageView>(R.id.fk_img).setImageDrawable(resources.getDrawable(R.mipmap.icon_bai_fk))
                requireView().findViewById<ImageView>(R.id.bk_img).setImageDrawable(resources.getDrawable(R.mipmap.icon_bai_select_bk))
            }
        }
    }

    fun setCurrentTab(position: Int) {
        requireView().findViewById<SkinSlidingTabLayout>(R.id.data_tablayout).setCurrentTab(position)
    }

    fun refreshTablayout() {
        // Colors are read from the active skin on each call, so calling this again picks up a skin
        // change; errors are printed rather than thrown.
        try {
            requireView().findViewById<SkinSlidingTabLayout>(R.id.data_tablayout).setIndicatorColor(SkinCompatResources.getColor(context, R.color.pan_down))
            requireView().findViewById<SkinSlidingTabLayout>(R.id.data_tablayout).setTextSelectColor(SkinCompatResources.getColor(context, R.color.bg_data_base_select))
            requireView().findViewById<SkinSlidingTabLayout>(R.id.data_tablayout).setTextUnselectColor(SkinCompatResources.getColor(context, R.color.bg_data_base))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible again, tab colors and icons are read afresh, so a skin
        // or flag change made while it was hidden shows up.
        if (!hidden) {
            refreshTablayout()
            isSelectBallImg()
        }
    }

}
