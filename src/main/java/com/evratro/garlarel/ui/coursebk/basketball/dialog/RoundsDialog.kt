/*
 * Shows a bottom dialog that lists round names and reports the tapped one to a listener. initData
 * turns each string in MList into a MemberBean.Content, and setPriceAdapter gives those entries to
 * RoundsListAdapter. The adapter calls backPosition with the tapped position, which passes that
 * entry's name to RoundsSuccessListener and closes the dialog.
 */
package com.evratro.garlarel.ui.coursebk.basketball.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlarel.lib.BaseManager
import com.garlarel.lib.utils.Utils
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.coursebk.basketball.adapter.RoundsListAdapter
import com.evratro.garlarel.ui.personal.member.bean.MemberBean
import com.evratro.mvpbase.dialog.BaseDialogFragment

class RoundsDialog(
    private val mContext: Context = BaseManager.getInstance().context,
    mlist: List<String> = emptyList(),
    cpt_turns: String = "",
    private val updataListener: RoundsSuccessListener? = null
) : BaseDialogFragment(), RoundsListAdapter.ListenerBack {
    private var imagPath: String? = null
    private var mPriceAdapter: RoundsListAdapter? = null
    private var mPriceList: MutableList<MemberBean.Content> = ArrayList()
    var MList: List<String> = mlist
    var CptTurens = cpt_turns

    /**
     * Back presses and outside taps do not close it, so the user leaves through clean_img or by
     * choosing a row.
     */
    init {
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system restores has no rounds or listener of its own, so it closes.
        if (updataListener == null) dismissAllowingStateLoss()
    }

    override fun initData(view: View): View {
        val list: MutableList<MemberBean.Content_list> = ArrayList()
        // The last constructor argument is true only for the entry whose text equals CptTurens
        // exactly, including case. Example: MList [A, B, C] with CptTurens B gives entries at
        // indices 0, 1 and 2, and only index 1 is true.
        for (i in MList.indices) {
            if(MList[i].equals(CptTurens)){
                val content=MemberBean.Content("",i,MList[i],"",2,"","",list,true)
                mPriceList!!.add(content)
            }else{
                val content=MemberBean.Content("",i,MList[i],"",2,"","",list,false)
                mPriceList!!.add(content)
            }

        }
        setPriceAdapter(view)
        view.findViewById<View>(R.id.clean_img).setOnClickListener { dismiss() }
        return view
    }


    fun setPriceAdapter(view: View) {
        val manager = LinearLayoutManager(mContext)
        mPriceAdapter = RoundsListAdapter(mContext, this)
        view.findViewById<RecyclerView>(R.id.recyclerrounds).layoutManager = manager
        view.findViewById<RecyclerView>(R.id.recyclerrounds).adapter = mPriceAdapter
        if (null != mPriceAdapter) {
            mPriceAdapter!!.setData(mPriceList)
        }
        if (null != mPriceAdapter) {
            mPriceAdapter!!.notifyDataSetChanged()
        }
    }

    interface RoundsSuccessListener {
        fun SelectSuccess(img: String)
    }

    override fun getContentViewResId(): Int {
        return R.layout.dialog_rounds
    }

    /**
     * The width is the window width minus 5 dp converted to pixels, and the height wraps the
     * content. It is applied only once the fragment's view exists.
     */
    override fun resize() {
        val params = FrameLayout.LayoutParams(
            Utils.getWindowWidth(context) - Utils.dipToPx(context, 5f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val view = view
        if (null != view) {
            view.layoutParams = params
        }
    }

    override fun getCloseBtnId(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun getLocation(): String {
        return BOTTM
    }

    /**
     * The position indexes mPriceList, which has one entry per MList string in the same order. If
     * there is no listener the choice is dropped, but the dialog still closes.
     */
    override fun backPosition(position: Int) {
        updataListener?.SelectSuccess(mPriceList!![position].set_meal_name)
        dismiss()
    }
}
