/*
 * Hosts a single ExpertFragment in the expert_fragment_lay container and recreates it when the
 * login state or night mode changes. initView puts the first instance in place. refreshAllFragment
 * removes the current instance and puts a new one in its place, so the page is rebuilt with the
 * new state. Each time this fragment becomes visible again, the hosted ExpertFragment is asked to
 * reload its apply status.
 */
package com.evratro.garlarel.ui.expert.experthome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garlarel.lib.event.EventEntity
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.expert.presenter.ExpertBasePresenter
import com.evratro.mvpbase.view.base.BaseFragmentKt

class ExpertBaseFragment: BaseFragmentKt<ExpertBasePresenter>() {
    /**
     * 当前显示的Fragment
     */
    private var currentFragment: BaseFragmentKt<*>? = null

    private var fragmentTag:String? = null

    private var EXPERT_INTERPRETATION:String = "EXPERT_INTERPRETATION"

    override fun getContentViewResId(): Int = R.layout.fragment_base_expert

    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        fragmentTag = EXPERT_INTERPRETATION
        replaceFragment(fragmentTag)
        return contentView
    }

    private fun replaceFragment(tag: String?){
        // A new ExpertFragment is made on every call, and the tag only labels the transaction.
        // commitAllowingStateLoss lets the swap be committed even after the host's state has been
        // saved.
        currentFragment =  ExpertFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.expert_fragment_lay,currentFragment as Fragment, tag)
            .commitAllowingStateLoss()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden) return
        if(currentFragment is ExpertFragment){
            (currentFragment as ExpertFragment).getApplyStatus()
        }
    }

    override fun loginListener(isLogin: Boolean, entity: EventEntity?) {
        super.loginListener(isLogin, entity)
        refreshAllFragment()
    }

    override fun nightModelListener(isNight: Boolean) {
        super.nightModelListener(isNight)
        refreshAllFragment()
    }

    private fun refreshAllFragment(){
        try{
            currentFragment?.let {
                childFragmentManager.beginTransaction()
                    .remove(it as Fragment)
                    .commitAllowingStateLoss()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }finally {
            try{
                replaceFragment(fragmentTag)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
