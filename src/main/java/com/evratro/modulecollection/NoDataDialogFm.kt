/*
 * Shows the same prompt as a dialog fragment, with the same layout, strings and buttons. It
 * displays itself by adding itself to the activity's fragment manager. Both buttons dismiss it,
 * and confirm also opens the main activity with argument 2 and reports an event.
 */
package com.evratro.modulecollection

import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.mvpbase.dialog.BaseDialogFragment
import com.evratro.mvpbase.mvputils.DisplayUtil

// 没有收藏比赛的对话框
class NoDataDialogFm(builder: Builder) : BaseDialogFragment() {
     val title: String = LgTools.getString("Favorites_not_yet", "你暂未收藏任何比赛")
     val notice: String =
        LgTools.getString("Favorites_not_yet_1", "收藏的比赛开始和比分变化会收到推送提醒。")
     val nexttime: String = LgTools.getString("Favorites_NextTimeSay", "下次再说")
     val tocollection: String = LgTools.getString("Favorites_goCollect", "去收藏")

    var builder: Builder? = builder

    /**
     * Carries no settings; build just passes the builder to the constructor.
     */
    class Builder{
        fun build() = NoDataDialogFm(this)
    }

    override fun getContentViewResId() = R.layout.dialog_nodata

    override fun getLocation(): String = BOTTM

    override fun show(activity: FragmentActivity) {
        // commitAllowingStateLoss lets this run after the activity has saved its state, but the
        // add can then be lost on restore.
        activity.supportFragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss()
    }

    override fun initData(view: View): View? {
        val doneTv: TextView = view.findViewById(R.id.doneTv)
        val cancelTv: TextView = view.findViewById(R.id.cancelTv)
        val noTiceTv: TextView = view.findViewById(R.id.noticeTv)
        val notive2Tv: TextView = view.findViewById(R.id.notice2Tv)
        doneTv.text = tocollection
        cancelTv.text = nexttime
        noTiceTv.text = title
        notive2Tv.text = notice
        doneTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //确定
                dismiss()
                GarlaRelManager.getAppManager().openMainActivity(2)
                FireBaseTools.getInstance().report("Favorites_Match_GoChoice")
            }
        })
        cancelTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        return view
    }

    override fun getCloseBtnId(): Int {
        return 0
    }

    /**
     * Sets only the width, to the window width minus 30 dp as converted by DisplayUtil.diptopx. If
     * the dialog or its window is null, the safe calls leave everything unchanged.
     */
    override fun resize() {
        val window = dialog?.window
        val lp = window?.attributes
        lp?.width = Utils.getWindowWidth(requireContext()) - DisplayUtil.diptopx(requireContext(), 30f).toInt()
        window?.attributes = lp
    }


    companion object {
        private const val TAG = "ForecastDialogFm"
    }
}
