/*
 * Shows a horizontal, scrollable strip of bottom tabs backed by a BottomTabsAdapter, and hides
 * itself when a timer fires. Setting the view VISIBLE starts the Timer_Task, whose messages reach
 * MyHandler, which sets the visibility to GONE. Detaching from the window stops the timer and
 * drops queued messages. setCurrentTab scrolls to a tab and makes it the only checked bean in the
 * adapter's data.
 */
package com.evratro.garlarel.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.garlarel.timer.Timer_Task
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.ballgame.gamedata.BottomTabBean
import com.evratro.garlarel.ui.ballgame.gamedata.BottomTabsAdapter
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter

class BottomTabView(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Created in initView together with the handler, so it is non-null from construction on.
     */
    private var ttTask: Timer_Task? = null
    var bottomTabAdapter: BottomTabsAdapter? = null

    /**
     * Handler() uses the Looper of the thread that constructs the view, and handleMessage runs on
     * that thread when it changes visibility.
     */
    private val handler = MyHandler()

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(context, attrs, defStyleAttr, 0)

    init {
        initView(context!!, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val bottomTab = View.inflate(context, R.layout.v_bottom_tabs, this)
        ButterKnife.bind(bottomTab)

        ttTask = Timer_Task(handler, 6, 3000, null, 1)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.bottomTabRv).layoutManager = layoutManager
        bottomTabAdapter = BottomTabsAdapter(context)
        findViewById<RecyclerView>(R.id.bottomTabRv).adapter = bottomTabAdapter

    }

    fun setDatas(tabsList: List<BottomTabBean>) {
        bottomTabAdapter?.setData(tabsList)
    }

    fun getData(): List<BottomTabBean>? {
        return bottomTabAdapter?.data
    }

    fun notifyDataSetChanged(){
        bottomTabAdapter?.notifyDataSetChanged()
    }

    /**
     * The scroll runs before the bounds check, so an out-of-range index still reaches
     * scrollToPosition but leaves the check flags unchanged. With four tabs, setCurrentTab(2)
     * clears all four flags, checks the third and refreshes the list, while setCurrentTab(4) only
     * scrolls. Null adapter data counts as size 0.
     */
    fun setCurrentTab(currentTab: Int) {
        findViewById<RecyclerView>(R.id.bottomTabRv).scrollToPosition(currentTab)
        if (currentTab < 0 || currentTab >= (bottomTabAdapter?.data?.size ?: 0)) {
            return
        }
        bottomTabAdapter?.data!!.forEach {
            it?.isCheck = false
        }
        (bottomTabAdapter?.data?.get(currentTab) as BottomTabBean).isCheck = true
        bottomTabAdapter?.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: BaseRecyclerAdapter.OnItemClickListener) {
        bottomTabAdapter?.run {
            setOnItemClickListener(listener)
        }
    }

    /**
     * The timer starts again on every call with VISIBLE. MyHandler's GONE assignment also passes
     * through this override but does not start the timer.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            ttTask?.startTimer()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    /**
     * Clearing the handler's queue stops a message that was already posted from hiding the view
     * after stop returns.
     */
    fun stop() {
        if (ttTask != null) {
            ttTask?.stopTimer()
            handler.removeCallbacksAndMessages(null)
        }
    }

    inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                6 -> { // 定时消息：隐藏底部标签栏
                    visibility = View.GONE
                }
            }
        }
    }
}
