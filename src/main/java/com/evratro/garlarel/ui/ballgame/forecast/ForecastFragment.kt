/*
 * Shows the forecast area of a ball-game screen as a ViewPager of child fragments, with a skinned
 * SlidingTabLayout above it. initView reads the saved start tab, then initTopTabs builds one child
 * fragment per entry in mTitles, binds the adapter and tab strip, and picks the first page. The
 * fragment also watches the activity-wide BallGameViewModel and keeps the latest teams info in
 * gresp. Visibility is passed on through EventBus: the page posts ChildFragmentVisibleEvent when
 * it is shown, or when it is told that the "prediction" tab was chosen.
 */
package com.evratro.garlarel.ui.ballgame.forecast

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.LogUtil
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.BallGameViewModel
import com.evratro.garlarel.ui.ballgame.GameTeamsInfoResp
import com.evratro.garlarel.ui.ballgame.gameinfo.ChildFragmentVisibleEvent
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import skin.support.content.res.SkinCompatResources

/*-------------------------------预测分页-------------------------------*/
class ForecastFragment(var defaultTab: Int = 0) : BaseFragmentKt<BaseNullKtPresenter>() {

    init {
        // A page the system recreates is built with no arguments; defaultTab is kept here and
        // read back in initView.
        arguments = Bundle().apply { putInt("defaultTab", defaultTab) }
    }

    /**
     * Created by initTopTabs only when the ViewPager has no adapter yet.
     */
    var fragAdapter: ForecastPagerAdapter? = null
    val title1 = LgTools.getString("EventDetail_Forecast_SPFGuess",
                    "胜平负竞猜")
    val title2 = LgTools.getString("EventDetail_Forecast_SPFGuess",
                    "作者预测")
    /**
     * Sets the tab count: initTopTabs adds one fragment per title, so with this single title only
     * ForecastSPFFragment is shown.
     */
    private val mTitles = arrayOf(title1)
    private val tabFrags = mutableListOf<Fragment>()
    /**
     * Holds the latest value from the view model's info LiveData; the shown code only writes it.
     */
    var gresp: GameTeamsInfoResp? = null

    /**
     * Reads the outer fragment's lists directly: getCount comes from tabFrags, but getPageTitle
     * indexes mTitles, so tabFrags must never hold more entries than mTitles.
     */
    inner class ForecastPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position];
        }

        override fun getItem(position: Int): Fragment {
            return tabFrags[position]
        }

        override fun getCount(): Int {
            return tabFrags.size;
        }

    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View? {
        defaultTab = requireArguments().getInt("defaultTab")
        initTopTabs()
        // The ViewModel is scoped to the activity, so it is shared with other fragments of the
        // same activity; the observers are bound to viewLifecycleOwner and are removed when the
        // view is destroyed.
        ViewModelProvider(requireActivity()).get(BallGameViewModel::class.java).also { vm ->
            vm.info.observe(viewLifecycleOwner,object :Observer<GameTeamsInfoResp>{
                override fun onChanged(resp: GameTeamsInfoResp?) {
                    gresp = resp;
                }
            })

            vm.y.observe(viewLifecycleOwner,object :Observer<Float>{
                override fun onChanged(y: Float?) {
                    // The !! throws if a null y is ever posted.
                    LogUtil.i(TAG,"onChanged y = ${y!!}");
                }
            })
        }
        return null
    }

    private fun initTopTabs() {
        // Clearing first means repeated calls replace the list instead of adding to it.
        tabFrags.clear()
        var frags = arrayOf(
                ForecastSPFFragment.newInstance(),
                ForecastExpertFragment.newInstance()
        )
        // Copies only as many fragments as there are titles, which keeps getPageTitle in range.
        for (i in 0 until mTitles.size) {
            tabFrags.add(frags[i])
        }
        // A fresh view has no adapter, so one is created on childFragmentManager; if the pager
        // already has an adapter, it is only told that the data changed.
        if (requireView().findViewById<ViewPager>(R.id.content_vp).adapter == null) {
            fragAdapter = ForecastPagerAdapter(childFragmentManager);
            requireView().findViewById<ViewPager>(R.id.content_vp).adapter =fragAdapter
        }else{
            requireView().findViewById<ViewPager>(R.id.content_vp).adapter?.notifyDataSetChanged();
        }

        // Must run after the adapter is set, because the tab strip builds its tabs from the
        // pager's adapter and titles.
        requireView().findViewById<SlidingTabLayout>(R.id.forecast_top_tabs)
                .setViewPager(requireView().findViewById(R.id.content_vp));

        // 美化父tab
        requireView().findViewById<SlidingTabLayout>(R.id.forecast_top_tabs).background =   SkinCompatResources.getDrawable(BaseManager.getInstance().context, R.drawable.bg_forecast_tab);
        requireView().findViewById<SlidingTabLayout>(R.id.forecast_top_tabs).setTextUnselectColor(
            SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.forecast_tab_un_tc)
        )
        requireView().findViewById<SlidingTabLayout>(R.id.forecast_top_tabs).setTextSelectColor(
            SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.nv_text_chose)
        )
        requireView().findViewById<SlidingTabLayout>(R.id.forecast_top_tabs).setIndicatorColor(
            SkinCompatResources.getColor(BaseManager.getInstance().context,R.color.forecast_tab_indicator)
        )
        // Example: defaultTab 1 with one fragment gives 1 < 1, which is false, so page 0 is shown.
        if(defaultTab < tabFrags.size){
            requireView().findViewById<ViewPager>(R.id.content_vp) .setCurrentItem(defaultTab)
        }else{
            requireView().findViewById<ViewPager>(R.id.content_vp) .setCurrentItem(0)
        }
        // With one title this is 1 - 1 = 0.
        requireView().findViewById<ViewPager>(R.id.content_vp) .setOffscreenPageLimit(mTitles.size - 1)

    }


    override fun getContentViewResId(): Int {
        return R.layout.fragment_forecast
    }

     override fun onDestroyView() {
        super.onDestroyView();
        // Drops the child fragment references while there is no view; the next initView fills the
        // list again.
        tabFrags.clear()
    }
    companion object {
        fun newInstance(defaultTab: Int): ForecastFragment {
            return ForecastFragment(defaultTab)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Tells the other listeners that this page became visible.
        if(isVisibleToUser
        ){
            EventBus.getDefault().post(ChildFragmentVisibleEvent(4))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setUserVisibleHint(event: ChildFragmentVisibleEvent) {
        // Only events whose tabKey is "prediction" are acted on. defaultTab 0 posts a normal event
        // with 4; any other value posts a sticky event with 5, which EventBus keeps for
        // subscribers that register later.
        if("prediction" == event.tabKey){
            if(defaultTab == 0) {
                EventBus.getDefault().post(ChildFragmentVisibleEvent(4))
            }else{
                EventBus.getDefault().postSticky(ChildFragmentVisibleEvent(5))
            }
        }
    }

}
