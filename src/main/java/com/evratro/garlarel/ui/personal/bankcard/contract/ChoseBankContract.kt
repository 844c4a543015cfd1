/*
 * Declares the screen callbacks that ChoseBankPresenter drives: one bound card or null, a bank
 * list, success after a card edit, and onFailt for any failed request.
 */
package com.evratro.garlarel.ui.personal.bankcard.contract

import com.evratro.garlarel.ui.personal.bankcard.bean.BankListBean
import com.evratro.garlarel.ui.personal.bankcard.bean.ChoseBankBean
import com.evratro.mvpbase.view.BaseView

interface ChoseBankContract {

    interface View : BaseView{


        fun refreshCarData(choseBankBean: ChoseBankBean?)
        fun refreshCarListData(bankListBean : BankListBean?)

        fun showSuccess(code : Int,message : String?)
        fun onFailt(code : Int,message : String?)
        fun initRecyclerView()

    }

}
