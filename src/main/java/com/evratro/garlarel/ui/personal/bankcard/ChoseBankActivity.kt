/*
 * Lists banks for the user to pick from. It first builds the adapter over choseBankBeans, then
 * asks the presenter for page 1 with up to 200 banks, and refreshCarListData fills that same list
 * when the response arrives. The adapter also receives this activity's intent. The other contract
 * callbacks do nothing here.
 */
package com.evratro.garlarel.ui.personal.bankcard

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.bankcard.adapter.ChoseBankAdapter
import com.evratro.garlarel.ui.personal.bankcard.bean.BankListBean
import com.evratro.garlarel.ui.personal.bankcard.bean.ChoseBankBean
import com.evratro.garlarel.ui.personal.bankcard.contract.ChoseBankContract
import com.evratro.garlarel.ui.personal.bankcard.presenter.ChoseBankPresenter
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_select_bank.*

import java.util.HashMap

class ChoseBankActivity : BaseActivity<ChoseBankPresenter>(), ChoseBankContract.View {

    private var choseBankAdapter : ChoseBankAdapter? = null
    /**
     * The adapter holds this exact list instance, so it is refilled in place and never replaced.
     */
    private val choseBankBeans = mutableListOf<ChoseBankBean>()

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        // Runs before the request so the adapter is already attached when refreshCarListData
        // notifies it.
        initRecyclerView()
        val params = HashMap<String, Any>()
        params["page"] = 1
        params["pageSize"] = 200
        presenter?.getBankList(params)
    }

    fun initView(){
        textTitle.text = "选择银行"
    }
    override fun initRecyclerView() {
        choseBankAdapter = ChoseBankAdapter(intent, getContext(), choseBankBeans)
        choseBankRecyclerView!!.layoutManager = LinearLayoutManager(getContext())
        choseBankRecyclerView!!.adapter = choseBankAdapter
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_select_bank
    }

    override fun showSuccess(code: Int, message: String?) {

    }

    override fun onFailt(code: Int, message: String?) {

    }


    override fun refreshCarData(choseBankBean: ChoseBankBean?) {

    }

    override fun refreshCarListData(bankListBean: BankListBean?) {
        // Clearing first stops a repeated response from duplicating rows; a null bean or list
        // leaves the list empty.
        choseBankBeans.clear()
        bankListBean?.list?.let { choseBankBeans.addAll(it) }
        choseBankAdapter?.notifyDataSetChanged()
    }


}
