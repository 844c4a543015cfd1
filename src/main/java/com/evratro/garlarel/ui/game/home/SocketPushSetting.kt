/*
 * Singleton that holds shared push-related state: two counters that cycle through 0 to 4, a
 * preference flag for whether socket push stays on while the app is in the background, and a
 * prompt asking the user to turn that flag on. The prompt is limited by a counter stored in
 * preferences, and resetSocketPushDialogCount makes it available again.
 */
package com.evratro.garlarel.ui.game.home

import android.content.Intent
import android.util.Log

import com.garlarel.lib.db.SPfUtil
import com.evratro.garlarel.MainActivity
import com.evratro.garlarel.ui.dialog.ConfirmDialog
import com.evratro.garlarel.ui.personal.setting.activity.PushSettingsActivity

object SocketPushSetting {
    /**
     * Each call raises the count and wraps it after 4, so from 0 it goes 1, 2, 3, 4, 0.
     */
    var selectCount = 0
    fun setSelectCount() {
        selectCount++
        Log.d("selectCount", "selectCount: $selectCount")
        if (selectCount > 4) {
            selectCount = 0
        }
    }

    /**
     * Wraps the same way as selectCount: 1, 2, 3, 4, then 0.
     */
    var gameCount = 0
    fun setGameCount() {
        gameCount++
        Log.d("setGameCount", "setGameCount: $gameCount")
        if (gameCount > 4) {
            gameCount = 0
        }
    }

    /**
     * Writes the "socketStartOffService" flag that isOpenSocketServicePush reads.
     */
    fun setSocketStartOffService() {
        SPfUtil.getInstance().setBoolean("socketStartOffService", true)
    }

    fun setSocketCloseOffService() {
        SPfUtil.getInstance().setBoolean("socketStartOffService", false)
    }

    /**
     * Returns false when the flag was never written.
     */
    fun isOpenSocketServicePush(): Boolean {
        val socketStartOffService =
            SPfUtil.getInstance().getBoolean("socketStartOffService", false)
        return socketStartOffService
    }

    //弹出进入前台是否推送的dialog
    fun showSocketPushDialog() {
        // A negative stored count is treated as 0.
        var socketPushDialogCount = SPfUtil.getInstance().getInt("socketPushDialogCount")
        if (socketPushDialogCount < 0) {
            socketPushDialogCount = 0
        }
        // Shows the prompt only while the count is below 4 and the flag is off, so it appears at
        // most four times until the count is reset; the count is raised before the dialog is
        // shown.
        if (socketPushDialogCount < 4 && !isOpenSocketServicePush()) {
            SPfUtil.getInstance().setInt("socketPushDialogCount", socketPushDialogCount + 1)
            ConfirmDialog(MainActivity.mainActivity, 1)
                .setmTitle("即使体育退至后台，也可以实时推送。")
                .setConfirmListener(object : ConfirmDialog.IActionListener {
                    override fun onAction(dialog: ConfirmDialog, flag: String?) {
                        // Confirm dismisses the dialog and opens PushSettingsActivity only when
                        // mainActivity is set and isLoginToLoginUI is true; otherwise the dialog
                        // stays open.
                        if (MainActivity.mainActivity != null) {
                            if (MainActivity.mainActivity!!.isLoginToLoginUI) {
                                dialog.dismiss()
                                MainActivity.mainActivity?.startActivity(
                                    Intent(
                                        MainActivity.mainActivity,
                                        PushSettingsActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                })
                .setCancellistener(object : ConfirmDialog.IActionListener {
                    override fun onAction(dialog: ConfirmDialog, flag: String?) {
                        dialog.dismiss()
                    }
                })
                .setConfirmText("去开启")
                .setCancelText("暂不开启")
                .show()
        }
    }

    /**
     * Allows the prompt to be shown up to four more times.
     */
    fun resetSocketPushDialogCount() {
        SPfUtil.getInstance().setInt("socketPushDialogCount", 0)
    }
}
