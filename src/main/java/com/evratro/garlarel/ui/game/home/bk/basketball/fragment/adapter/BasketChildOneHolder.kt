/*
 * Binds one basketball match row whose horizontal RecyclerView of scores is filled by
 * ScoresAdapter, and turns a tap on that list into opening the match detail screen. Each setData
 * call runs setListView again. setListView installs a fresh layout manager and touch listener on
 * every bind but attaches the adapter only once. The flag field carries state between the touch
 * events of one gesture.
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

class BasketChildOneHolder(_view: View) : BasketChildHolder(_view) {
    override fun setData(nowBeanBk: NowBeanBk) {
        super.setData(nowBeanBk)
        setListView(nowBeanBk)
    }
    private val view = _view
    private val mContext = _view.context
    private val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
    private val scoresAdapter = ScoresAdapter(_view.context)

    private fun setListView(nowBeanBk: NowBeanBk) {
        recyclerView.run {
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter is attached on the first bind only; later binds just replace its data
            // and notify.
            if (adapter == null) {
                adapter = scoresAdapter
            }
            scoresAdapter.setData(nowBeanBk)
            scoresAdapter.notifyDataSetChanged()
        }

        // Each bind replaces the previous listener, so a tap always opens the match that is
        // currently bound. A gesture counts as a tap when DOWN sets flag and no MOVE clears it
        // before UP: DOWN then UP opens details, while DOWN, MOVE, UP does not.
        recyclerView.setOnTouchListener(object : View.OnTouchListener{

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null && event.action == MotionEvent.ACTION_UP && flag){
                    val x = ViewConfigurationCompat.getScaledHorizontalScrollFactor(
                        ViewConfiguration.get(
                            mContext
                        ),mContext)
                    val y = ViewConfigurationCompat.getScaledVerticalScrollFactor(
                        ViewConfiguration.get(
                            mContext
                        ),mContext)
                    if (x > 0f || y > 0f){
                        // Status 3 opens the detail screen with "live" and any other status with
                        // "chat_ball". Returning true consumes the UP so the list does not also
                        // handle it.
                        if (nowBeanBk.event_status_result == 3) {
                            GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(nowBeanBk.id, "live")
                        } else{
                            GarlaRelManager.getGameDetailManager().openBallGameDetailsActivityBk(nowBeanBk.id, "chat_ball")
                        }
                        return true
                    }
                } else if (event != null && event.action == MotionEvent.ACTION_MOVE) {
                    flag = false
                } else if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    flag = true
                }
                // Every other event returns false and goes on to the RecyclerView, so scrolling
                // still works.
                return false
            }
        })
    }

    /**
     * Set on ACTION_DOWN and cleared on ACTION_MOVE; it lives on the holder, so it persists across
     * binds.
     */
    var flag: Boolean = true
}
