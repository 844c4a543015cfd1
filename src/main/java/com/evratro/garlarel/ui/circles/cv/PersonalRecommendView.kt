/*
 * Builds a four-tab pager view: each tab title gets its own PersonalRecommendFragment, and a
 * SlidingTabLayout is linked to the ViewPager so that tapping a tab and swiping pages stay in
 * step. The layout is inflated and bound in the constructor. The tabs are then built and themed
 * with skin-aware colors and drawables. onDestroy releases the view bindings, and the other
 * lifecycle overrides do nothing.
 */
package com.evratro.garlarel.ui.circles.cv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.flyco.tablayout.SlidingTabLayout
import com.garlarel.lib.BaseManager
import com.eldebex.R
import com.evratro.garlarel.ui.circles.presenter.CirPresenter
import com.evratro.garlarel.ui.circles.tabs.PersonalRecommendFragment
import skin.support.content.res.SkinCompatResources

class PersonalRecommendView(
    ctx: Context,
    private var fragmentManager: FragmentManager,
    private val cirPresenter: CirPresenter
) : BaseCV(ctx) {


    private val ctx: Context
    /**
     * Tab titles; their count sets how many fragments are created, and getPageTitle reads them by
     * the same position as tabFrags.
     */
    private val mTitles: Array<String> = arrayOf("最新推荐", "免费", "不中返还", "收费")
    private val mTitlesId: IntArray = intArrayOf(0, 1, 2, 3)


    @BindView(com.evratro.garlarel.R.id.recommand_top_tabs)
    lateinit var recommand_top_tabs: SlidingTabLayout

    @BindView(R.id.content_vp)
    lateinit var content_vp: ViewPager

    /**
     * Declared above the init block because Kotlin runs initializers in order, and init fills this
     * list through initTopTabs.
     */
    private val tabFrags: ArrayList<Fragment> = java.util.ArrayList()

    private val contentV: View
    var binder: Unbinder? = null

    init {
        this.ctx = ctx
        contentV = LayoutInflater.from(ctx)
            .inflate(com.evratro.garlarel.R.layout.fragment_personal_recommand, null)
        // Binding has to happen before initTopTabs, which reads the lateinit views and would throw
        // if they were still unset.
        binder = ButterKnife.bind(this, contentV)
        initTopTabs()
        setDatas(null)
    }


    private fun initTopTabs() {
        tabFrags.clear()
        val length = mTitles.size
        for (i in 0 until length) {

            // mTitlesId is indexed by title position, so it needs at least as many entries as
            // mTitles.
            val instance = PersonalRecommendFragment.getInstance(mTitlesId[i])
            tabFrags.add(instance)
        }
        content_vp.adapter = MyPagerAdapter(fragmentManager)
        recommand_top_tabs.setViewPager(content_vp)


        recommand_top_tabs.setBackground(
            SkinCompatResources.getDrawable(
                BaseManager.getInstance().getContext(),
                com.evratro.garlarel.R.drawable.bg_ballevent_tab
            )
        )
        recommand_top_tabs.setTextUnselectColor(
            SkinCompatResources.getColor(
                BaseManager.getInstance().getContext(),
                com.evratro.garlarel.R.color.color_normal_text
            )
        )

        if (tabFrags.size > 0) {
            content_vp.currentItem = 0
            // A limit of size minus one keeps every page alive; for example, four tabs give a
            // limit of 3. The size check avoids setting a negative limit when there are no tabs.
            content_vp.offscreenPageLimit = tabFrags.size - 1
        }

        recommand_top_tabs.setIndicatorColor(
            SkinCompatResources.getColor(
                ctx,
                com.evratro.garlarel.R.color.nv_text_chose
            )
        )
        recommand_top_tabs.setTextUnselectColor(SkinCompatResources.getColor(ctx, com.evratro.garlarel.R.color.grey))
    }


    /**
     * Serves the prebuilt fragments from tabFrags by position instead of creating new ones when a
     * page is requested.
     */
    inner class MyPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getCount(): Int {
            return tabFrags.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return tabFrags[position]
        }

    }

    override fun getView(): View {
        return contentV
    }

    override fun setDatas(data: Any?) {
    }

    override fun getData() {
    }

    override fun notifyData(item: Any?) {
    }

    override fun reset() {
    }

    override fun onLoad(data: Any?) {
    }

    override fun onShow(isVisibleToUser: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        if (binder != null) {
            binder!!.unbind()
        }
    }


}
