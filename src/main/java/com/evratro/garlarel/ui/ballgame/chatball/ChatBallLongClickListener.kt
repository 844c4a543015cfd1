/*
 * On a long press of a Push2000 chat message with comment_status 1 and isShowPop set, it records
 * the message as the fragment's current one. It also hides any open popup list and posts the
 * showing of a new one to the fragment's handler.
 */
package com.evratro.garlarel.ui.ballgame.chatball

import android.view.View

import com.garlarel.lib.bean.socket.push.Push2000
import com.evratro.mvpbase.view.base.BaseRecyclerAdapter

internal class ChatBallLongClickListener(
    private val fragment: ChatBallFragment
) : BaseRecyclerAdapter.OnItemLongClickListener {

    override fun onItemLongClick(view: View?, position: Int, msg: Any?) {
        // An item that is null or not a Push2000 makes this cast throw.
        msg as Push2000
        if(msg.comment_status == 1 && msg.isShowPop) {
            fragment.currPush2000 = msg
            fragment.popupList?.hidePopupListWindow()
            fragment.handler?.post{
                (msg as Push2000?)?.isShowPop = true
                fragment.showPopupList(view!!, msg)
            }
        }
    }
}
