/*
 * When a message's popup is dismissed, its isShowPop flag is cleared; a null message is ignored.
 */
package com.evratro.garlarel.ui.ballgame.chatball

import android.widget.PopupWindow

import com.garlarel.lib.bean.socket.push.Push2000

internal class ChatBallPopupDismissListener(
    private val msg: Push2000?
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        msg?.isShowPop = false
    }
}
