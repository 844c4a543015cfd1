/*
 * Abstract fragment base for the basketball section that inflates no layout of its own and returns
 * the given content view unchanged. Its one task is to pass each TabEvent that EventBus delivers
 * on the main thread to the subclass's currentPageItem. Events arrive only while the fragment is
 * registered with EventBus, and this class does not register itself.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.basefragment

import android.os.Bundle
import android.os.Message
import android.view.View

import com.garlarel.lib.event.EventEntity
import com.evratro.mvpbase.presenter.BaseNullKtPresenter
import com.evratro.mvpbase.routing.TabEvent
import com.evratro.mvpbase.view.base.BaseFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class ViewpagerBaseFragmentBk :
    BaseFragment<BaseNullKtPresenter>() {

    /**
     * Called on the main thread for every TabEvent the fragment receives.
     */
    abstract fun currentPageItem(event: TabEvent)


    override fun getContentViewResId(): Int{
         return 0
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?): View
    {
        return contentView
    }

    /**
     * EventBus
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabEvent) {
        currentPageItem(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun processMessage(message: Message) {

    }

    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun loginListener(isLogin: Boolean, entity: EventEntity) {
        super.loginListener(isLogin, entity)
    }
}
