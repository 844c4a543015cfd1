/*
 * Shows a hidden tip bar when a Jump2FavEvent arrives on EventBus, and a tap on it opens the
 * collection fragment on the tabs carried by the last event. A count stored through SPUtils caps
 * how many times the bar is shown, and a timer whose messages MyHandler receives hides it again.
 * The view registers with EventBus in onFinishInflate, which runs only when it is inflated from
 * XML. On detach it unregisters and stops the timer.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife

import com.luck.picture.lib.tools.SPUtils
import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.modulelanguage.impl.LgTools
import com.garlarel.timer.Timer_Task
import com.evratro.garlarel.R

import kotlinx.android.synthetic.main.v_jump2fav.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JumpToFavView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * The task is built in initView but started only from setVisibility when the bar becomes
     * visible.
     */
    private var ttTask : Timer_Task? = null
    private val handler = MyHandler()
    /**
     * Tab indexes from the latest event, passed to openCollonFragment on click.
     */
    var oneTab : Int = 0
    var twoTab : Int = 0
    constructor (context : Context?) :this(context,null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(context,attrs,defStyleAttr,0)

    init {
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle : Int){
        ButterKnife.bind(View.inflate(context,R.layout.v_jump2fav,this))
        ttTask = Timer_Task(handler,100,5*1000L,null,1)
        // The bar starts hidden; because GONE is not VISIBLE, the override below does not start
        // the timer here.
        visibility = View.GONE
        // This event is reported on every construction, whether or not the bar is ever shown.
        FireBaseTools.getInstance().report("MatchDetail_Baskball_FavoritesGuide")
        setOnClickListener {
            // Taps are ignored once the bar is hidden.
            if(visibility == View.VISIBLE) {
                GarlaRelManager.getAppManager().openCollonFragment(oneTab, twoTab)
                FireBaseTools.getInstance().report("MatchDetail_Baskball_FavoritesGuide_GoChoice")
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Jump2FavEvent) {
        oneTab = event.oneTab
        twoTab = event.twoTab
        // The tabs are updated on every event, but the bar is shown only while fewer than five
        // showings are stored. For example, a stored count of 4 shows the bar and saves 5, and the
        // next event leaves it hidden.
        var favShowCount = SPUtils.getInstance().getInt("follow_tip_bar_show_count", 0)
        if (favShowCount < 5) {
            visibility = View.VISIBLE
            SPUtils.getInstance().put("follow_tip_bar_show_count", ++favShowCount)
        }
        // The labels are reset on every event through LgTools, with inline defaults for when no
        // translation is found.
        Expert_collent_trip.text = LgTools.getString("Expert_collent_trip", "已添加到“收藏”")
        Expert_go_see.text = LgTools.getString("Expert_go_see", "去看看")
    }

    override fun onDetachedFromWindow() {
        // Failures while unregistering or stopping are printed and swallowed, so
        // super.onDetachedFromWindow still runs.
        try {
            if(EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().unregister(this)
            }
            stop()
        }catch (e : Exception){
            e.printStackTrace()
        }
        super.onDetachedFromWindow()
    }
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Each change to VISIBLE starts the timer; hiding the bar does not stop it.
        if(visibility == View.VISIBLE){
            ttTask?.startTimer()
        }
    }

    fun stop(){
        if(ttTask != null && handler != null){
            ttTask?.stopTimer()
            // Dropping the queued messages keeps a pending hide from reaching the view after it
            // has been detached.
            handler.removeCallbacksAndMessages(null)
        }
    }
    /**
     * An inner class, so it can change the outer view's visibility. It is bound to the looper of
     * the thread that constructs the view.
     */
    inner class MyHandler : Handler(){
        override fun handleMessage(msg: Message) {
            if(msg.what == 100){
                visibility = View.GONE
            }
        }
    }

    /**
     * Carries the two tab indexes from the sender to onEvent.
     */
    class Jump2FavEvent(var oneTab : Int,var twoTab : Int)
}
