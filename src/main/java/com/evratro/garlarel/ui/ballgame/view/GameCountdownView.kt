/*
 * A text view that counts down to a match start and posts a GameStatusRefreshEvent on the default
 * EventBus when the countdown ends. start takes times in seconds, shows the remaining time at
 * once, and creates a one-second CountDownTimer only when none exists. onDetachedFromWindow
 * cancels and clears the timer, so a later start can build a new one.
 */
package com.evratro.garlarel.ui.ballgame.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.garlarel.lib.utils.LogUtil
import com.garlarel.lib.utils.TimeUtils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.ui.ballgame.GameStatusRefreshEvent

import org.greenrobot.eventbus.EventBus

/**
 * 比赛前开始倒计时
 */
class GameCountdownView : AppCompatTextView {

    constructor(context: Context): this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
    }

    var countDownTimer: CountDownTimer? = null
    /**
     * Localized suffix placed after the day count, with the Chinese text as fallback.
     */
    val days = LgTools.getString("APP_Overview_DaysUntil", "天后开赛")

    /**
     * 时间单位s
     */
    fun start(startTime: Long, current_time: Long) {
        val currentTime = current_time
        if (startTime > currentTime){
            visibility = View.VISIBLE
            // Seconds become milliseconds: startTime 1000 and current_time 940 give 60 s, so 60000
            // ms.
            val timeLeft = (startTime - currentTime) * 1000
            LogUtil.i("定时器", "millisUntilFinished timeLeft= ${timeLeft}")
            countTimeLeft(timeLeft)
            // If a timer already exists, this call only refreshes the text once; the running timer
            // keeps its original duration.
            if (countDownTimer == null) {
                countDownTimer = object : CountDownTimer(timeLeft, 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                        LogUtil.i("定时器", "millisUntilFinished = ${millisUntilFinished}")
                        countTimeLeft(millisUntilFinished)
                    }

                    override fun onFinish() {
                        EventBus.getDefault().post(GameStatusRefreshEvent())
                    }
                }
                countDownTimer?.start()
            }
        } else {
            // A start time at or before the current time hides the view.
            visibility = View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * The code treats the first space-separated token of getLeftTime as a whole day count. If it
     * is above zero, the view shows that count plus the suffix; otherwise it shows the second
     * token. Any parse or index error is caught and printed, and the old text stays.
     */
    fun countTimeLeft(timeLeft: Long) {
        try {
            val leftTime = TimeUtils.getLeftTime(timeLeft)
            val timeArr = leftTime.split(" ")
            if (timeArr[0].toInt() > 0) {
                text = "${timeArr[0]} $days"
            } else {
                text = timeArr[1]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
