/*
 * Confirmation dialog shown after a gift code is redeemed or a gift pack is claimed. The
 * constructor flag, copied into isExchangeCode, decides which of two titles initData shows, and
 * the OK button dismisses the dialog.
 */
package com.evratro.garlarel.ui.personal.member

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.eldebex.R
import com.evratro.mvpbase.dialog.BaseDialogFragment

/**
 * @描述  礼品码兑换成功 和  领取成功
 */
class ExchangeCodeSuccessDialog(val _isExchangeCode: Boolean) : BaseDialogFragment(){

     /**
      * Read only in initData, so changing it before the view is built changes the title shown.
      */
     var isExchangeCode : Boolean= _isExchangeCode


    override fun getCloseBtnId(): Int {
        // Returns 0 rather than a view id; the OK button wired in initData is what dismisses this
        // dialog.
        return 0
    }
    override fun getLocation(): String {

        return TOP
    }

    override fun getContentViewResId(): Int {
        return com.evratro.garlarel.R.layout.dialog_exchange_code_success
    }

    override fun initData(view: View): View? {

        val titleTv = view.findViewById<TextView>(R.id.titleTv)

        if (isExchangeCode){
            titleTv.setText("礼品码兑换成功！")
        }else{
            titleTv.setText("礼包领取成功！")
        }
        val btOK = view.findViewById<Button>(com.evratro.garlarel.R.id.btOK)
        btOK.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()

            }

        })

        return view
    }
}
