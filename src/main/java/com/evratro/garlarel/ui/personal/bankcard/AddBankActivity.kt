/*
 * Shows and edits the withdrawal bank card. On start it asks the presenter for the stored card,
 * and refreshCarData then switches the screen to a read-only bound view or an editable form,
 * depending on whether a bank name came back. Both views read the shared choseBankBean, which
 * onActivityResult updates after the user picks a bank in ChoseBankActivity and which toCardEdit
 * turns into request parameters. On success the bean is refreshed from the input fields, the
 * read-only view is restored and the bean is posted on EventBus. finishThisPage uses isBind and
 * the visibility of right_text to decide between closing the page and leaving edit mode.
 */
package com.evratro.garlarel.ui.personal.bankcard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.lamfire.utils.StringUtils
import com.garlarel.lib.utils.ToastUtil
import com.evratro.garlarel.R
import com.evratro.garlarel.ui.personal.bankcard.bean.BankListBean
import com.evratro.garlarel.ui.personal.bankcard.bean.ChoseBankBean
import com.evratro.garlarel.ui.personal.bankcard.contract.ChoseBankContract
import com.evratro.garlarel.ui.personal.bankcard.presenter.ChoseBankPresenter
import com.evratro.mvpbase.mvputils.JavaUtil
import com.evratro.mvpbase.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_add_bank.*

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

class AddBankActivity : BaseActivity<ChoseBankPresenter>(), ChoseBankContract.View {
    /**
     * Becomes true once refreshCarData receives a bean with a non-empty bank name; finishThisPage
     * uses it to tell whether leaving edit mode should return to the read-only view.
     */
    var isBind : Boolean = false
    var user_chose : Boolean = false//用户主动选择银行
    /**
     * Shared by both views and by toCardEdit; refreshCarData may replace it with null, in which
     * case onActivityResult creates a fresh one.
     */
    var choseBankBean : ChoseBankBean? = ChoseBankBean()

    override fun initData(savedInstanceState: Bundle?) {
        initTitleBar()
        presenter?.getCardsInfo()
    }

    fun initTitleBar() {
        textTitle.text = "提现银行"
        card_numberEt.setTextColor(SkinCompatResources.getColor(this@AddBankActivity, R.color.text_title_color))
    }

    /**
     * In the read-only layout the submit button and arrow are hidden, both inputs are disabled,
     * and the bank row gets an empty click listener so no bank can be picked; right_text reads
     * "添加" when id is 0 and "修改" otherwise, and tapping it switches to notBindView.
     */
    fun isBindView() {
        button_logint.visibility = View.GONE
        addImg.visibility = View.GONE

        if(choseBankBean?.id == 0){
            right_text.text = "添加"
            textTitle.text = "添加提现银行"
        }else {
            right_text.text = "修改"
            textTitle.text = "提现银行"
        }
        right_text.visibility = View.VISIBLE
        right_text.setOnClickListener{
            notBindView()
            if(choseBankBean?.id == 0){
                textTitle.text = "添加提现银行"
            }else {
                textTitle.text = "修改提现银行"
            }
        }

        bankTv.text = choseBankBean?.bank
        // The stored number has no spaces and is regrouped for display, so "1234567890" is shown
        // as "1234  5678  90".
        card_numberEt.setText(getCardNuber(choseBankBean?.card_number.toString()))
        card_numberEt.isEnabled = false
        accountTv.text = JavaUtil.NickNameFormat(choseBankBean?.account)
        branchEdt.setText(choseBankBean?.branch)
        branchEdt.isEnabled = false
        branchEdt.setHintTextColor(SkinCompatResources.getColor(getContext(), R.color.tc_goal_lose))
        bankTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.text_title_color))
        choseBankLay.setOnClickListener{}
    }

    fun notBindView() {
        textTitle.text = "添加提现银行"
        button_logint.visibility = View.VISIBLE
        addImg.visibility = View.VISIBLE
        right_text.visibility = View.GONE

        card_numberEt.isEnabled = true
        branchEdt.isEnabled = true

        // With no bank name yet, a prompt in the hint color is shown instead of the name.
        bankTv.text = if (StringUtils.isEmpty(choseBankBean?.bank)) "请选择银行" else choseBankBean?.bank
        if (StringUtils.isEmpty(choseBankBean?.bank)) bankTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.tc_goal_lose)) else bankTv.setTextColor(SkinCompatResources.getColor(getContext(), R.color.text_title_color))
        accountTv.text = JavaUtil.NickNameFormat(choseBankBean?.account)
        branchEdt.setHintTextColor(SkinCompatResources.getColor(getContext(), R.color.tc_goal_lose))

        button_logint.setOnClickListener {
            toCardEdit()
        }

        // Uses request code 0, but onActivityResult ignores the code and only checks that data is
        // present.
        choseBankLay.setOnClickListener{
            startActivityForResult(Intent(getContext(), ChoseBankActivity::class.java), 0)
        }
    }

    //添加空格
    fun getCardNuber(bankCard1: String):String{
        var card = ""
        val bankCarNumber = bankCard1.toCharArray()
        // Two spaces go before every index divisible by 4 except 0, so a 16-digit number ends up
        // as four groups of four.
        for(i in bankCarNumber.indices){
            if(i % 4 == 0 && i > 0){
                card += "  "
            }
            card += bankCarNumber[i]
        }
        return card
    }

    fun toCardEdit(){
        // Removes the spaces added by getCardNuber or typed by the user before the number is sent.
        val card_number = card_numberEt.text.toString().trim().replace(" ", "")
        // An id of 0 means no bank is chosen; onActivityResult also sets 0 when the result lacks
        // bank_id.
        if(choseBankBean?.id == 0){
            ToastUtil.show(this@AddBankActivity, "请选择银行")
            return
        }
        if(branchEdt.text.toString().isEmpty()){
            ToastUtil.show(this@AddBankActivity, "请填写支行")
            return
        }
        val parm = HashMap<String, Any?>()
        parm["card_number"] = card_number
        // After a new pick, the id is the bank id from onActivityResult and is sent as bank_id;
        // otherwise it is the id loaded by refreshCarData, sent as card_id with bank_id set to 0.
        if(user_chose) parm["bank_id"] = choseBankBean?.id else {
            parm["card_id"] = choseBankBean?.id
            parm["bank_id"] = 0
        }
        parm["account"] = choseBankBean?.account
        parm["branch"] = branchEdt.text.toString()
        presenter?.toCardEdit(parm)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_bank
    }

    /**
     * Keeps the edited values locally instead of reloading them, then returns to the read-only
     * view and broadcasts the bean.
     */
    override fun showSuccess(code: Int, message: String?) {
        val card_number = card_numberEt.text.toString().trim()
        val branch = branchEdt.text.toString().trim()
        choseBankBean?.card_number = card_number.replace(" ", "")
        choseBankBean?.branch = branch
        isBindView()
        EventBus.getDefault().post(choseBankBean)
    }

    override fun onFailt(code: Int, message: String?) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun refreshCarData(choseBankBean: ChoseBankBean?) {
        this.choseBankBean = choseBankBean
        // A null bean or an empty bank name counts as no bound card and opens the editable form.
        if ((choseBankBean?.bank?.length ?: 0) == 0) {
            notBindView()
            isBind = false
        } else {
            isBindView()
            isBind = true
        }
    }

    override fun refreshCarListData(bankListBean: BankListBean?) {

    }

    override fun initRecyclerView() {

    }

    /**
     * Any returned data is taken as a choice; a missing bank_id yields 0, which toCardEdit later
     * rejects.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data != null){
            if(choseBankBean == null) choseBankBean = ChoseBankBean()
            choseBankBean?.bank = data.getStringExtra("bank")
            choseBankBean?.id = data.getIntExtra("bank_id", 0)
            user_chose = true
            bankTv.text = choseBankBean?.bank
        }
    }
    /**
     * If a card is bound and the view is read-only, the page closes; if a card is bound and the
     * form is in edit mode, it goes back to the read-only view; if no card is bound, the page
     * closes.
     */
    override fun finishThisPage() {
        if(isBind && right_text.visibility == View.VISIBLE){
            finish()
        }else if(isBind && right_text.visibility == View.GONE){
            isBindView()
        }else finish()
    }
}
