/*
 * Binds a basketball match row whose horizontal RecyclerView shows the match's odds through
 * OddsAdapter, and opens the match detail screen when that list is tapped rather than dragged.
 * setData first lets the base holder bind. Then setListView refreshes the odds list and toggles
 * between two placeholder views depending on whether any odds exist. Last, it installs a new touch
 * listener that remembers where the gesture started.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.fragment.adapter

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.core.view.ViewConfigurationCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.bean.home.NowBeanBk
import com.garlarel.lib.manager.GarlaRelManager
import com.eldebex.R

class BasketChildTwoHolder(_view: View) :
    BasketChildHolder(_view) {
    override fun setData(nowBeanBk: NowBeanBk) {
        super.setData(nowBeanBk)
        setListView(nowBeanBk)
    }


    private val view = _view
    private val mContext = _view.context
    private val oddsAdapter = OddsAdapter(_view.context)
    private val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
    private val viewKong = view.findViewById<View>(com.evratro.garlarel.R.id.viewKong)
    private val viewKong2 = view.findViewById<View>(com.evratro.garlarel.R.id.viewKong2)
    private fun setListView(nowBeanBk: NowBeanBk) {
        recyclerView.run {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            // Attached on the first bind only; later binds just replace the data and notify.
            if (adapter == null) {
                adapter = oddsAdapter
            }
            oddsAdapter.setData(nowBeanBk)
            oddsAdapter.notifyDataSetChanged()
        }
        // With no odds, viewKong is hidden and viewKong2 shown; otherwise the reverse. Exactly one
        // of the two is visible after each bind.
        if (nowBeanBk.getOdds().isEmpty()) {
            viewKong.visibility = View.GONE
            viewKong2.visibility = View.VISIBLE
        } else {
            viewKong.visibility = View.VISIBLE
            viewKong2.visibility = View.GONE
        }
        // An empty click listener still marks the RecyclerView as clickable.
        recyclerView.setOnClickListener {
        }
        // The ACTION_DOWN position is kept so that an ACTION_UP ending a drag is not taken as a tap.
        recyclerView.setOnTouchListener(object : View.OnTouchListener{
            // Both start at 0 for every new listener, that is after every bind, until the first
            // ACTION_DOWN arrives.
            private var downX = 0f
            private var downY = 0f

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null){
                    if (event.action == MotionEvent.ACTION_DOWN){
                        downX = event.x
                        downY = event.y
                    }
                    if (event.action == MotionEvent.ACTION_UP){
                        val slop = ViewConfiguration.get(mContext).scaledTouchSlop
                        val x = ViewConfigurationCompat.getScaledHorizontalScrollFactor(
                            ViewConfiguration.get(
                                mContext
                            ),mContext)
                        val y = ViewConfigurationCompat.getScaledVerticalScrollFactor(
                            ViewConfiguration.get(
                                mContext
                            ),mContext)
                        // Both scroll factors must be positive, and the finger must stay within
                        // the touch slop on each axis. With a slop of 24, DOWN at (100, 50) and UP
                        // at (110, 55) opens details, while UP at (160, 50) is a drag and falls
                        // through.
                        if (x > 0f && y > 0f && Math.abs(event.x - downX) <= slop && Math.abs(event.y - downY) <= slop){
                            // Status 3 opens the detail screen with "live" and any other status
                            // with "chat_ball"; returning true consumes the UP.
                            if (nowBeanBk.event_status_result == 3) {
                                GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(nowBeanBk.id, "live")
                            } else{
                                GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(nowBeanBk.id, "chat_ball")
                            }
                            return true
                        }
                    }
                }
                // Events that are not taps go on to the RecyclerView, so dragging still scrolls
                // the list.
                return false
            }
        })
    }
}
