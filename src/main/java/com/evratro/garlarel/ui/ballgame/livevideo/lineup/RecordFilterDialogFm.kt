/*
 * A bottom dialog that collects three filter choices from radio buttons and reports them together
 * through onCheckedListener. initData makes cancel dismiss the dialog. Confirm reads the checked
 * buttons into rangeType, teamType and flagType, calls the listener and then dismisses. The fields
 * keep their values on the instance, so a group with no checked button reports its previous value.
 * All codes are the ints defined in TYPE.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.mvpbase.dialog.BaseDialogFragment

class RecordFilterDialogFm(var builder: Builder = Builder()) : BaseDialogFragment() {

    companion object {
        private const val TAG = "RecordFilterDialogFm"
    }

    //默认选中项 用于记录
    var rangeType: Int = TYPE.NUM_100
    var teamType: Int = TYPE.ZK_ALL
    var flagType: Int = TYPE.RQ_ALL
    val DONE: String = LgTools.getString("MT_Done", "完成")

    override fun getContentViewResId(): Int {
        return R.layout.dialog_record_filter
    }

    override fun getCloseBtnId(): Int {
        // Returns 0 rather than a view id, and the cancel view is wired by hand in initData
        // instead.
        return 0
    }

    override fun getLocation(): String {
        return BOTTM
    }

    /**
     * commitAllowingStateLoss lets the add go through even after the activity has saved its state,
     * without throwing.
     */
    override fun show(activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction()
            .add(this, TAG)
            .commitAllowingStateLoss()
    }

    override fun initData(view: View): View {
        val rootView = view.let {
            val cancelTV = it.findViewById<TextView>(R.id.cancelTv)
            // The confirm id comes from com.eldebex.R, while the other ids come from
            // com.evratro.garlarel.R.
            val confirmTV = it.findViewById<TextView>(com.eldebex.R.id.confirmTv)
            // The null checks let the layout leave out either button without a crash.
            if (cancelTV!=null){
                cancelTV.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {
                        dismiss()
                    }

                })
            }

            if (confirmTV!=null){
                confirmTV.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {
                        // The checks run in order within each group, so the last checked button
                        // wins. For example, if rb50 and rb20 were both checked, rangeType would
                        // end as NUM_20.
                        val rb1 = requireView().findViewById<RadioButton>(R.id.rb100)
                        if (rb1.isChecked){
                            rangeType = TYPE.NUM_100
                        }
                        val rb2 = requireView().findViewById<RadioButton>(R.id.rb50)
                        if (rb2.isChecked){
                            rangeType = TYPE.NUM_50
                        }
                        val rb3 = requireView().findViewById<RadioButton>(R.id.rb20)
                        if (rb3.isChecked){
                            rangeType = TYPE.NUM_20
                        }

                        val rb4 = requireView().findViewById<RadioButton>(R.id.all_zk_rb)
                        if (rb4.isChecked){
                            teamType = TYPE.ZK_ALL
                        }
                        val rb5 = requireView().findViewById<RadioButton>(R.id.same_zhu_rb)
                        if (rb5.isChecked){
                            teamType = TYPE.ZK_SAME_Z
                        }
                        val rb6 = requireView().findViewById<RadioButton>(R.id.same_ke_rb)
                        if (rb6.isChecked){
                            teamType = TYPE.ZK_SAME_K
                        }
                        val rb7 = requireView().findViewById<RadioButton>(R.id.all_rq_rb)
                        if (rb7.isChecked){
                            flagType = TYPE.RQ_ALL
                        }
                        val rb8 = requireView().findViewById<RadioButton>(R.id.same_rq_rb)
                        if (rb8.isChecked){
                            flagType = TYPE.RQ_SAME
                        }

                        // With no listener the choice is only stored in the fields, and the dialog
                        // still closes.
                        listener?.onCheck(rangeType,teamType,flagType)
                        dismiss()
                    }

                })
            }
            it
        }
        return rootView
    }

    var listener: onCheckedListener? = null


    fun setChckedListenr(listener: onCheckedListener){
        this.listener = listener
    }

    /**
     * onCheck receives one code from each group, in the order range, team, flag.
     */
    interface onCheckedListener{
        fun onCheck(rangeType: Int,teamType: Int,flagType: Int)
    }

    /**
     * The codes are unique across groups, so a value alone tells its group: 1–3 range, 4–6 team,
     * 7–8 flag.
     */
    object TYPE {
        //最近100场
        const val NUM_100 : Int = 1
        const val NUM_50 : Int = 2
        const val NUM_20 : Int = 3

        const val ZK_ALL : Int = 4
        const val ZK_SAME_Z : Int = 5
        const val ZK_SAME_K : Int = 6

        const val RQ_ALL : Int = 7
        const val RQ_SAME : Int = 8
           }

    /**
     * The builder holds no options, so build just creates a dialog with the default selections.
     */
    class Builder {
        fun build(): RecordFilterDialogFm {
            return RecordFilterDialogFm( this)
        }
    }
}
