/*
 * Hosts the basketball match page as a single child fragment in game_fragment_lay and passes
 * messages down to it. Login and night mode changes rebuild the child: the current one is torn
 * down and a new BasketFragmentBk takes its place.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball

import android.os.Bundle
import android.os.Message
import android.view.View

import com.garlarel.lib.event.EventEntity
import com.garlarel.lib.manager.GarlaRelCacheManager
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.game.home.bk.basketball.viewpager.BasketFragmentBk
import com.evratro.mvpbase.presenter.BasePresenter
import com.evratro.mvpbase.view.base.BaseFragment

class GameContainerFragmentBk : BaseFragment<BasePresenter<*>>()  {
    private var currentFragment: BaseFragment<*>? = null
    private var fragmentTag = 0
    private val fragmentTagList: MutableList<Int> = ArrayList()
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the page is shown again, the site info is requested again.
        if (!hidden) {
            GarlaRelCacheManager.getAppCacheManager()
                .getAppSiteInfo(null)
        }
    }

    /**
     * Overridden without calling super, so nothing is written to the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    /**
     * Tag 2 is the only tag that creates a child, so it is set before the first replace.
     */
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        fragmentTagList.clear()
        fragmentTagList.add(2)
        fragmentTag = 2
        replaceFragment(2)
        return contentView
    }



    /**
     * Only tag 2 builds a new BasketFragmentBk; any other tag reuses currentFragment, which must
     * then already exist. commitAllowingStateLoss lets the swap go through even after state has
     * been saved.
     */
    private fun replaceFragment(tag: Int) {
        if (tag == 2) {
            currentFragment = BasketFragmentBk()
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.game_fragment_lay, currentFragment!!)
            .commitAllowingStateLoss()
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_game_container
    }

    override fun processMessage(message: Message) {
        try {
            if (currentFragment != null) {
                currentFragment!!.processMessage(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loginListener(isLogin: Boolean, entity: EventEntity) {
        super.loginListener(isLogin, entity)
        refreshAllFragment()
    }

    override fun nightModelListener(isNight: Boolean) {
        refreshAllFragment()
    }

    /**
     * onDetach and onDestroy are called by hand on the old child. The replace sits in finally, so
     * a new child is attached even if that teardown throws.
     */
    private fun refreshAllFragment() {
        try {
            if (currentFragment != null) {
                currentFragment?.onDetach()
                currentFragment?.onDestroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                replaceFragment(fragmentTag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
