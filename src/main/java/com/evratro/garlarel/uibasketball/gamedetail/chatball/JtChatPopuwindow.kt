/*
 * Shows a chat message's original text in a popup over a dimmed activity. Construction inflates
 * the layout, makes the popup the window width minus 30dp wide, and drops the host window's alpha
 * to 0.8. setData fills the title and body from a Push2000 push, and show places the popup at the
 * anchor's screen height. Dismissing sets the alpha back to 1.0, so the dim lasts exactly as long
 * as the popup. Call setData before show, since show only positions the window.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.garlarel.lib.BaseManager
import com.garlarel.lib.bean.socket.push.Push2000
import com.garlarel.lib.utils.BitmapUtil
import com.garlarel.lib.utils.Utils
import com.garlarel.modulelanguage.impl.LgTools
import com.evratro.garlarel.R
import com.evratro.mvpbase.mvputils.DisplayUtil
import com.evratro.mvpbase.mvputils.FaceUtil
import com.evratro.mvpbase.mvputils.ViewUtil

class JtChatPopuwindow(context: Context) : PopupWindow(context) {

    fun setData(bean: Push2000): JtChatPopuwindow {
        val titleTv = this.contentView.findViewById<TextView>(R.id.titleTv)
        // The "[n]" in the localized template becomes derived_from, or is removed when that is
        // null; LgTools falls back to the given default template when it has no entry.
        titleTv.text = EventDetail_Chat_TranslatedFrom.replace("[n]",bean.derived_from?:"")
        val contentTv = this.contentView.findViewById<TextView>(R.id.contentTv)
        // The body is cleared before appending, so reusing the popup for another message does not
        // stack texts.
        contentTv.text=""
        ViewUtil.appendText(this.contentView.findViewById(R.id.contentTv), FaceUtil.getEmotionContent(BaseManager.getInstance().context, this.contentView.findViewById(R.id.contentTv), bean.original_text))
        return this
    }

    fun show(anchor: View) {
        BitmapUtil.readBitMapWH(BaseManager.getInstance().context, R.mipmap.icon_oritext)

        val location = IntArray(2)
        // location[1] is the anchor's top edge in screen pixels; with Gravity.TOP it becomes the
        // popup's offset from the top of the screen.
        anchor.getLocationOnScreen(location)

        showAtLocation(anchor, Gravity.TOP,0, location[1])

    }

    val DX = DisplayUtil.diptopx(BaseManager.getInstance().context, 30f)

    val EventDetail_Chat_TranslatedFrom =LgTools.getString("EventDetail_Chat_TranslatedFrom","翻译自[n]")

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_jt, null)
        isOutsideTouchable = true
        width = (Utils.getWindowWidth(context) - DX).toInt()
        setBackgroundDrawable(context.resources.getDrawable(android.R.color.transparent))
        // The context must be an Activity, or this cast throws during construction.
        val act = context as Activity
        val lp = act.window.attributes
        lp.alpha = 0.8f
        act.window.attributes = lp
        setOnDismissListener {
            val lp = context.window.attributes
            lp.alpha = 1.0f
            act.window.attributes = lp
        }
    }
}
