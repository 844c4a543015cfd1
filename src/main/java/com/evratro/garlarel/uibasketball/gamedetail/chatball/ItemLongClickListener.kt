/*
 * Handles long presses on chat rows. When the message's comment_status is 1 and isShowPop is set,
 * it stores the message on the fragment, hides any open popup list and shows a new one for that
 * row.
 */
package com.evratro.garlarel.uibasketball.gamedetail.chatball

import android.view.View
import com.garlarel.lib.bean.socket.push.Push2000
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter

internal class ItemLongClickListener(
    private val fragment: ChatBallFragment_bk,
) : BaseRecyclerAdapter.OnItemLongClickListener {

    override fun onItemLongClick(view: View, i: Int, o: Any?) {
        val push = o as Push2000
        val status = push.comment_status
        if (status != null && status == 1 && push.isShowPop) {
            fragment.currPush2000 = push
            fragment.popupList?.hidePopupListWindow()
            // The popup is queued on the fragment's handler and runs after this callback returns.
            // If handler is null, no popup is shown.
            fragment.handler?.post(Runnable {
                (o as Push2000?)?.isShowPop = true
                fragment.showPopupList(view, o as Push2000?)
            });
        }
    }

}
