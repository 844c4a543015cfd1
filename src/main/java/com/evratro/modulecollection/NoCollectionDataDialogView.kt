/*
 * Shows the "no favorites yet" prompt as a view added directly into a parent layout rather than as
 * a window. show drops any earlier copy from that parent, adds this view to fill it above a bottom
 * margin, and then calls the base show. initData fills the four texts from localized strings and
 * wires the two buttons. Both buttons only hide the view, and the confirm button also opens the
 * main activity with argument 2.
 */
package com.evratro.modulecollection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.garlarel.lib.FireBaseTools
import com.garlarel.lib.manager.GarlaRelManager
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.mvpbase.dialog.BaseDialogView

class NoCollectionDataDialogView : BaseDialogView {
     /**
      * Resolved once at construction through LgTools, with the Chinese text as fallback.
      */
     val title: String = LgTools.getString("Favorites_not_yet", "你暂未收藏任何比赛")
     val notice: String =
        LgTools.getString("Favorites_not_yet_1", "收藏的比赛开始和比分变化会收到推送提醒。")
     val nexttime: String = LgTools.getString("Favorites_NextTimeSay", "下次再说")
     val tocollection: String = LgTools.getString("Favorites_goCollect", "去收藏")


    /**
     * A null context throws through !!; only this constructor makes the view non-cancelable, while
     * the Builder path keeps the base default.
     */
    constructor(context: Context?) : super(context!!) {
        this.isCancelable = false
    }

    constructor(context: Context?, builder: Builder?) : super(context!!) {
        this.builder = builder
    }

    var builder: Builder? = null

    override fun getContentViewResId(): Int {
        return R.layout.dialog_nodata
    }

    class Builder(val mContext: Context?) {
        fun build(): NoCollectionDataDialogView {
            return NoCollectionDataDialogView(mContext, this)
        }
    }

    override fun getLocation(): String {
        return BOTTM
    }

    /**
     * Hides the view without removing it; it stays in its parent until the next show removes it by
     * id.
     */
    fun dismiss() {
        this.visibility = View.GONE
    }

    override fun getCloseBtnId(): Int {
        return 0
    }

    override fun show(activity: FragmentActivity, vg: ViewGroup?, bottomMargin: Int) {
        // Drops an earlier copy with collection_dialog_id from the same parent, so repeated shows
        // leave at most one copy there.
        val view = vg?.findViewById<View>(R.id.collection_dialog_id)
        if (view != null) {
            vg.removeView(view)
        }
        // Tagging this view with the id lets the next show find and replace it.
        id = R.id.collection_dialog_id
        // Only RelativeLayout and FrameLayout parents get the view; for any other or a null parent
        // nothing is added, but bringToFront and super.show still run.
        if (vg is RelativeLayout) {
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.bottomMargin = bottomMargin
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            vg.addView(this, params)
        } else if (vg is FrameLayout) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.bottomMargin = bottomMargin
            vg.addView(this, params)
        }
        bringToFront()
        super.show(activity)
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
            override fun onClick(view: View?) {
                this@NoCollectionDataDialogView.visibility = View.GONE
                GarlaRelManager.getAppManager().openMainActivity(2)
                FireBaseTools.getInstance().report("Favorites_Match_GoChoice")
            }
        })
        cancelTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@NoCollectionDataDialogView.visibility = View.GONE
            }

        })
        return view
    }

    companion object {
        private const val TAG = "NoCollectionDataDialogView"
    }
}
