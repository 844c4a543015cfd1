/*
 * Stateless listener that dismisses the confirm dialog whatever action string it receives.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.adapter

import com.evratro.mvpbase.dialog.ConfirmDialog

/**
 * 关闭对话框
 */
internal object ConfirmDismissListener : ConfirmDialog.IActionListener {
    override fun onAction(
        dialog: ConfirmDialog,
        action: String,
    ) {
        dialog.dismiss()
    }
}
