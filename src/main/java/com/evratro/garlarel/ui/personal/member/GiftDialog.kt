/*
 * Dialog offering a gift pack, with a register choice and a decline choice. Register closes this
 * dialog, then calls the listener's toRegist. Decline opens a ConfirmDialog over the same
 * activity. Its cancel button closes only the confirmation, while its confirm button closes both
 * the confirmation and this dialog, so declining takes two steps.
 */
package com.evratro.garlarel.ui.personal.member

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.dialog.ConfirmDialog
import com.evratro.mvpbase.dialog.BaseDialogFragment

/**
 * @描述  领取礼包 弹窗
 */
class GiftDialog(_giftRegistlistenr: GiftRegistlistenr) : BaseDialogFragment() {



    override fun getLocation(): String {

        return TOP
    }

    var giftRegistlistenr: GiftRegistlistenr = _giftRegistlistenr


    override fun getContentViewResId(): Int {
        return R.layout.dialog_gift
    }

    override fun initData(view: View): View? {

        view.findViewById<TextView>(R.id.registerBt).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Closes this dialog first, then hands control to toRegist.
                dismissGiftDialog()
                giftRegistlistenr.toRegist()
            }

        })

        view.findViewById<TextView>(R.id.cancelBt).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                //弹出确认提示
                val dialog = ConfirmDialog(context as Activity, 1)
                dialog.setmTitle("为了避免大礼包过期\n请尽快注册领取哦~")
                dialog.setBigTitle("暂不领取礼包")
                dialog.setCancelText("取消")
                dialog.setConfirmText("确定")
                dialog.setContentGravity(Gravity.CENTER_HORIZONTAL)
                dialog.show()
                dialog.setCancellistener(object : ConfirmDialog.IActionListener {

                    override fun onAction(dialog: ConfirmDialog?, info: String?) {
                        dialog!!.dismiss()
                    }

                })

                dialog.setConfirmListener(object :ConfirmDialog.IActionListener{
                    override fun onAction(dialog: ConfirmDialog?, info: String?) {
                        dialog!!.dismiss()

                        // Closes the gift dialog behind the confirmation, completing the decline.
                        dismissGiftDialog()
                    }

                })



            }

        })
        return view
    }


    /**
     * Uses the fragment's dialog property. The null check lets this be called safely when the
     * fragment holds no dialog.
     */
    fun dismissGiftDialog() {
        if (dialog != null) {
            dialog?.dismiss()
        }
    }



    override fun getCloseBtnId(): Int {
        // Returns 0 rather than a view id; the register and decline buttons wired in initData are
        // the exits set up here.
        return 0
    }

    interface GiftRegistlistenr{
        fun toRegist()
    }
}
