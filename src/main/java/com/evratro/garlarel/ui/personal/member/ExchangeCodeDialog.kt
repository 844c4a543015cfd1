/*
 * Dialog where the user types an exchange code by hand. initData wires the exchange button so that
 * any non-empty entry is passed to the ExchangeCodeImp given to the constructor. The dialog sends
 * no request itself and stays open after the click; closing it is left to the caller or the close
 * button.
 */
package com.evratro.garlarel.ui.personal.member

import android.view.View
import android.widget.Button
import android.widget.EditText

import com.eldebex.R
import com.evratro.mvpbase.dialog.BaseDialogFragment

/**
 * @描述 手动输入兑换码
 */

class ExchangeCodeDialog(var myExchangeCodeImp: ExchangeCodeImp) : BaseDialogFragment() {



    override fun getLocation(): String {

        return TOP
    }

    override fun getContentViewResId(): Int {
        return com.evratro.garlarel.R.layout.dialog_exchange_code
    }

    override fun initData(view: View): View? {

        val edTv = view.findViewById<EditText>(R.id.edTv)
        val btChange = view.findViewById<Button>(com.evratro.garlarel.R.id.btChange)
            btChange.setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Empty input is ignored, but text made only of spaces is still passed on.
                    if (edTv.getText().toString().length > 0){
                        myExchangeCodeImp.toExchange(edTv.getText().toString())
                    }

                }

            })
        return view
    }



    override fun getCloseBtnId(): Int {
        return com.evratro.garlarel.R.id.close_iv
    }



    interface ExchangeCodeImp{
        fun toExchange(exchangeCode : String)
    }
}
