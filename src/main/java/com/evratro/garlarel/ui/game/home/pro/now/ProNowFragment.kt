/*
 * Hosts the live-tab children and switches among them by a TYPE value that is also each child's
 * fragment tag. On creation it shows the live child first, then asks the game cache for current
 * counts. Those counts are stored in FootItemBaseFragment's shared totals before the child with
 * the first positive count is chosen, so that child can read them at once. replaceFragment records
 * the active type, sends analytics and hides, shows or adds children, and reportFribase later
 * reports time spent per type. A ReloadGameDb event repeats the count fetch and reposts the bean
 * on EventBus.
 */
package com.evratro.garlarel.ui.game.home.pro.now

import android.os.Bundle
import android.os.Message
import android.view.View

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.bean.game.football.GameCountBean
import com.garlarel.lib.bean.game.football.ReloadGameDb
import com.garlarel.lib.manager.GarlaRelCacheManager
import com.garlarel.lib.manager.game.GameCountImp
import com.evratro.garlarel.MainActivity
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.game.home.basefragment.FootItemBaseFragment
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.view.base.BaseFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProNowFragment : BaseFragment<BaseNullKtPresenter>() {
    /**
     * Tags are these values as strings, e.g. "2" finds the live child.
     */
    object TYPE{
        const val FUTURE = 1
        const val ING = 2
        const val COMPLET = 3
        const val CLOSE = 4
    }
    override fun getContentViewResId(): Int = R.layout.fragment_pro_now
    private var currentFragment: BaseFragment<*>? = null
    /**
     * The first live selection, made by initView, sends no view event; any later one, including
     * the count callback choosing live again, does.
     */
    var frist = true
    /**
     * Stays 0 until the first replaceFragment; 0 and CLOSE match no branch in reportFribase, so
     * nothing is reported.
     */
    private var type = 0
    override fun initView(contentView: View, savedInstanceState: Bundle?): View {
        replaceFragment(TYPE.ING)
        GarlaRelCacheManager.getGameCacheManager().getImmediateCount(object : GameCountImp {
            override fun result(gameCountBean: GameCountBean?) {
                // A null bean throws here before any total is written, so the later non-null
                // assertions never see null.
                FootItemBaseFragment.not_start_count = gameCountBean?.not_start_count?:throw NullPointerException()
                FootItemBaseFragment.start_count = gameCountBean!!.start_count
                FootItemBaseFragment.over_count = gameCountBean!!.over_count

                // Priority is live, then upcoming, then finished: counts 0, 5, 2 pick FUTURE; all
                // zero picks CLOSE.
                if((gameCountBean?.start_count?:0) > 0){
                    replaceFragment(TYPE.ING)
                }else if((gameCountBean?.not_start_count?:0) > 0){
                    replaceFragment(TYPE.FUTURE)
                }else if((gameCountBean?.over_count?:0) > 0){
                    replaceFragment(TYPE.COMPLET)
                }else{
                    replaceFragment(TYPE.CLOSE)
                }

            }
        },4)
        return contentView
    }
    override fun onResume() {
        super.onResume()

    }

    override fun reportFribase(time: Long) {
        // Durations are sent only while the game screen is active, under the event name of the
        // current type.
        if(!MainActivity.isGameFragment){
            return
        }
        when(type) {
            TYPE.FUTURE -> {
                val bundle = Bundle()
                bundle.putLong("FootballList_Live_coming_AccessDuration", time)
                FireBaseTools.getInstance().report("FootballList_Live_coming_AccessDuration",bundle)

            }
            TYPE.ING -> {
                val bundle = Bundle()
                bundle.putLong("FootballList_Live_Live_AccessDuration", time)
                FireBaseTools.getInstance().report("FootballList_Live_Live_AccessDuration",bundle)

            }
            TYPE.COMPLET -> {
                val bundle = Bundle()
                bundle.putLong("FootballList_Live_End_AccessDuration", time)
                FireBaseTools.getInstance().report("FootballList_Live_End_AccessDuration",bundle)

            }
        }
    }
    fun replaceFragment(tag: Int){
        type = tag
        // A view event is sent on every selection except the first live one.
        if(tag == TYPE.FUTURE){
            FireBaseTools.getInstance().report("FootballList_Live_coming")
        }else if(tag == TYPE.ING){
            if(!frist) {
                FireBaseTools.getInstance().report("FootballList_Live_Live")
            }
            frist = false
        }else if(tag == TYPE.COMPLET){
            FireBaseTools.getInstance().report("FootballList_Live_End")
        }
        // The previous child is hidden first; choosing the same type again hides it and then shows
        // it again.
        if(currentFragment!=null){
            childFragmentManager.beginTransaction()
                    .hide(currentFragment!!)
                    .commitAllowingStateLoss()
        }
        // An existing child is reused by tag, so each type is created at most once per child
        // manager; only the four TYPE values map to a child.
        currentFragment = childFragmentManager.findFragmentByTag("$tag") as BaseFragment<*>?
        if(currentFragment == null){
            currentFragment = when(tag){
                TYPE.FUTURE, TYPE.ING -> ProNowItemFragment(tag)
                TYPE.COMPLET -> ProNowItemPerfectionFragment(tag)
                TYPE.CLOSE -> ProNowCloseFragment()
                else -> null
            }
            childFragmentManager.beginTransaction()
                    .add(R.id.proNowFragmentLay, currentFragment!!, tag.toString())
                    .commitAllowingStateLoss()
        }else{
            childFragmentManager.beginTransaction()
                    .show(currentFragment!!)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Messages go to whichever child is current.
     */
    override fun processMessage(message: Message) {
        (currentFragment as BaseFragment<*>).processMessage(message)
    }

    /**
     * Runs on the main thread and refreshes the shared totals before posting the bean to
     * GameCountBean subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(ev: ReloadGameDb) {
        GarlaRelCacheManager.getGameCacheManager().getImmediateCount(object : GameCountImp {
            override fun result(gameCountBean: GameCountBean?) {
                FootItemBaseFragment.not_start_count = gameCountBean?.not_start_count?:throw NullPointerException()
                FootItemBaseFragment.start_count = gameCountBean!!.start_count
                FootItemBaseFragment.over_count = gameCountBean!!.over_count
                EventBus.getDefault().post(gameCountBean)
            }
        },4)
    }
}
