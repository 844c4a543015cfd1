/*
 * Drop-down list of chat languages. Construction inflates v_language_pop, sets up a vertical
 * RecyclerView with LanguageAdapter_bk and makes the popup 160dp wide. show hands the current
 * datas list to the adapter. A row click checks one language, unchecks the rest, reports it to the
 * listener and dismisses. The adapter holds datas by reference, so later in-place changes reach
 * the rows on the next refresh.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter

class LanguagePopuwindow(context: Context) : PopupWindow(context) {

    var selBean: LanBean? = null
    var datas: MutableList<LanBean>? = mutableListOf<LanBean>()

    var adapter: LanguageAdapter_bk? = null

    /**
     * Keeps the caller's list itself, so entries the caller adds later show on the next show().
     */
    constructor(context: Context, datas: MutableList<LanBean>?) : this(context) {
        this.datas = datas
    }

    /**
     * Copies into the current list rather than replacing it, so a list passed to the secondary
     * constructor is overwritten too; when datas is null nothing is stored.
     */
    fun setmDatas(datas: List<LanBean>): LanguagePopuwindow {
        this.datas?.clear()
        this.datas?.addAll(datas)
        return this
    }

    interface OnSelectListener {
        fun onSelect(selBean: LanBean?)
    }

    var listener: OnSelectListener? = null

    fun setmListener(listener: OnSelectListener): LanguagePopuwindow {
        this.listener = listener
        return this
    }

    fun show(anchor: View) {
        // Showing an open popup again does nothing. The adapter receives datas only here, because
        // init runs before the secondary constructor assigns the caller's list.
        if (!isShowing) {
            // With Gravity.BOTTOM, the y of anchor.height raises the popup that many pixels above
            // the bottom of the screen.
            showAtLocation(anchor, Gravity.BOTTOM or Gravity.LEFT, 0,anchor.height)
            adapter?.data = datas
        }
    }

    init {
        val v = View.inflate(context, R.layout.v_language_pop, null)
        contentView = v
        isOutsideTouchable = false
        setBackgroundDrawable(context.getDrawable(R.mipmap.bg_language_pop))


        val listView = v.findViewById<RecyclerView>(R.id.languageListRv)

        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.VERTICAL
        listView.layoutManager = llm

        adapter = LanguageAdapter_bk(context)
        listView.adapter = adapter
        width =DisplayUtil.diptopx(context,160f).toInt()
        adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(item: View?, position: Int, data: Any?) {
                // datas is read when the click happens, so the list assigned after init is the one
                // used.
                selBean = datas?.get(position)
                selBean?.isCheck=true
                datas!!.forEach {
                    // The check uses LanBean.equals, so any other entry with the same id and code
                    // as the selection also stays checked.
                    if (it!=selBean){
                        it.isCheck = false
                    }
                }
                adapter?.notifyDataSetChanged()
                // The listener gets the same entry just marked checked, and the popup closes
                // afterwards.
                listener?.onSelect(datas?.get(position))
                dismiss()
            }
        })

    }

    object CHAT_LANGUAGE{
        const val EN ="en-US"
        const val CN_S ="zh-Hans-CN"
        const val NOT_TRANSLATE ="no_interpret"
    }

}
