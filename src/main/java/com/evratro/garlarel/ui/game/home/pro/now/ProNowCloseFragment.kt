/*
 * Shows the three match-count sections on the live tab when none of them has a positive count, and
 * lets a tap on a section switch to it. Each tap asks the parent ProNowFragment to swap in the
 * matching child. The counts come from the totals shared through FootItemBaseFragment, which the
 * parent fills before it picks a child. Here refreshCountText and onHiddenChanged both feed
 * showCount, which keeps those totals and the text views in step. Most base-class callbacks are
 * left as empty overrides.
 */
package com.evratro.garlarel.ui.game.home.pro.now

import android.os.Bundle
import android.util.Log
import android.view.View

import com.garlarel.lib.bean.game.ScoreAttentionRefreshBean
import com.garlarel.lib.bean.game.TimeCorrection
import com.garlarel.lib.bean.game.football.GameCountBean
import com.garlarel.lib.bean.game.football.GamePushEventBean
import com.garlarel.lib.db.game.ex.updata.RefreshDataEvent
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.game.home.basefragment.FootItemBaseFragment
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import kotlinx.android.synthetic.main.fragment_pro_close_now.*

class ProNowCloseFragment:FootItemBaseFragment<BaseNullKtPresenter>() {
    override fun getContentViewResId(): Int  = R.layout.fragment_pro_close_now
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        setOnClick()
        // Passing null fills the three views from the cached totals, which the parent stored
        // before choosing this child.
        showCount(null)
        return contentView
    }

    override fun getData() {

    }

    override fun socketPushRefreshNowBean(gamePushEventBean: GamePushEventBean?) {

    }

    override fun reloadDB() {

    }

    override fun eventRefreshData() {

    }

    override fun eventFilterRefreshData() {

    }

    override fun upDataRefresh(event: RefreshDataEvent?) {

    }
    
    override fun eventRefreshUI1007() {

    }
    
    override fun eventRefreshData1007() {

    }

    override fun evnetRefreshAttentionItem(nowBean: ScoreAttentionRefreshBean?) {

    }

    private fun setOnClick() {
        // Each listener casts the parent to ProNowFragment, so this fragment must be hosted by it;
        // the parent then hides this child and shows or creates the one for the tapped type.
        completeLay.setOnClickListener {
            (parentFragment as ProNowFragment).replaceFragment(ProNowFragment.TYPE.COMPLET)
        }
        IngLay.setOnClickListener {
            (parentFragment as ProNowFragment).replaceFragment(ProNowFragment.TYPE.ING)
        }
        futureLay.setOnClickListener {
            (parentFragment as ProNowFragment).replaceFragment(ProNowFragment.TYPE.FUTURE)
        }
    }



    // Empty counters fall back to the cached totals; a fresh bean overwrites both the text and the cache
    private fun showCount(gameCountBean: GameCountBean?){

            // Only empty text is replaced, so a value already on screen survives a null call even
            // if the cached totals changed since, e.g. "3" stays "3" after over_count became 5.
            if(completeCountTv.text.toString().isEmpty()){
                completeCountTv.text = "$over_count"
            }

            if(IngCountTv.text.toString().isEmpty()){
                IngCountTv.text = "$start_count"
            }

            if(futureCountTv.text.toString().isEmpty()){
                futureCountTv.text = "$not_start_count"
            }


        // With a bean of over 2, start 0 and not started 7, the views read "2", "0", "7" and the
        // shared totals take the same values for later null calls.
        if(gameCountBean!=null){
            completeCountTv.text = gameCountBean.over_count.toString()
            IngCountTv.text = gameCountBean.start_count.toString()
            futureCountTv.text = gameCountBean.not_start_count.toString()
            over_count = gameCountBean.over_count
            start_count = gameCountBean.start_count
            not_start_count = gameCountBean.not_start_count
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Re-run on every reveal so views still empty pick up the cached totals.
        if(!hidden) {
            Log.d(TAG, "onHiddenChanged: 触发刷新")
            showCount(null)
        }
    }

    override fun timeCorrection(tc: TimeCorrection?) {

    }

    // A non-null event refreshes both the views and the shared totals; null only fills empty
    // views.
    override fun refreshCountText(event: GameCountBean?) {
        showCount(event)
    }

}
