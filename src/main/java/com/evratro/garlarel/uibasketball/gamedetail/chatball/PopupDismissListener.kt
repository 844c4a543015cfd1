/*
 * When the popup closes, it clears isShowPop on its message; a null message is ignored.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball

import android.widget.PopupWindow
import com.garlarel.lib.bean.socket.push.Push2000

internal class PopupDismissListener(private val msg: Push2000?) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        msg?.isShowPop = false
    }
}
