/*
 * Runs the withdrawal screen: it loads the user's balance and monthly withdrawal figures, lets the
 * user type an amount and pick a receipt method, checks the request, then asks for the pay
 * password and submits it. Control moves in a chain of presenter callbacks. getData leads to
 * onGetWithDrawalSuccess, which stores the response in result and then asks for the method list,
 * handled by onGetWithdrawalWayListSuccess. On confirm the flow is canPost, then getTax,
 * onGetTaxSuccess, showInputPayPwd, startPay, and finally onPayWithdrawalSuccess or onReqFaile.
 * The field result, the receipt dialog accountArrivalDialogFm and the password dialog dialogFm
 * hold the state these steps share.
 */
package com.evratro.garlarel.ui.withdrawal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.EncryptionUtils;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.dialog.ConfirmDialog;
import com.evratro.garlarel.ui.dialog.InputPayPwdDialogFm;
import com.evratro.garlarel.ui.personal.bankcard.bean.ChoseBankBean;
import com.evratro.garlarel.ui.personal.payPassword.PaySetPasswordActivity;
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalResp;
import com.evratro.garlarel.ui.withdrawal.bean.GetWithDrawalWayListResp;
import com.evratro.garlarel.ui.withdrawal.bean.Receipt;
import com.evratro.garlarel.ui.withdrawal.bean.TaxResp;
import com.evratro.garlarel.ui.withdrawal.presenter.WithDrawalPresenter;
import com.evratro.garlarel.ui.withdrawal.presenter.callback.WithDrawalCallBack;
import com.evratro.garlarel.view.ProportionBar;
import com.evratro.garlarel.view.titleBar.OnTitleBarListener;
import com.evratro.garlarel.view.titleBar.TitleBar;
import com.evratro.mvpbase.mvputils.MathUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.widget.span.TextSpanCreater;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

public class WithdrawalActivity extends BaseActivity<WithDrawalPresenter> implements WithDrawalCallBack.View {
    @BindView(R.id.withdrawalTv)
    TextView withdrawalTv;//已提现

    @BindView(R.id.moneyTv)
    TextView moneyTv;

    @BindView(R.id.leftMoneyTv)
    TextView leftMoneyTv;//当前可提现

    @BindView(R.id.withdrawalNumEt)
    EditText withdrawalNumEt;

    @BindView(R.id.bankBgRl)
    RelativeLayout bankBgRl;//银行
    @BindView(R.id.bankCodeTv)
    TextView bankCodeTv;

    @BindView(R.id.taxAndFactRl)
    RelativeLayout taxAndFactRl;
    @BindView(R.id.taxAndFactTv)
    TextView taxAndFactTv;//预估所得税

    @BindView(R.id.proportionBar)
    ProportionBar proportionBar;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.confirmTv)
    TextView confirmTv;//确认提现

    @BindView(R.id.noticeTv)
    TextView noticeTv;

    @BindView(R.id.tipsIv)
    ImageView tipsIv;

    @BindView(R.id.moneyTagTv)
    TextView moneyTagTv;

    @BindView(R.id.withdrawalTagTv)
    TextView withdrawalTagTv;

    @BindView(R.id.leftMoneyTagTv)
    TextView leftMoneyTagTv;

    @BindView(R.id.rmbTv)
    TextView rmbTv;//人民币

    /**
     * Null until the first onGetWithDrawalSuccess, and replaced on each reload. Receipt choices
     * are written into it, so canPost checks the method the user last picked.
     */
    GetWithDrawalResp result;
    /**
     * A new instance is made for each tax response. onReqFaile and resetPwdDialog dereference it,
     * so they rely on a password dialog having been shown first.
     */
    InputPayPwdDialogFm dialogFm;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void setStatusBarColor() {
        StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(), R.color.title_bar_bg));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initColors();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // Request code 100 is matched in onActivityResult, so coming back from the record
                // page reloads the data.
                openPageForResult(new Intent(WithdrawalActivity.this, WithdrawalRecordActivity.class), 100);
            }
        });
        moneyTagTv.setOnClickListener(mainOnClickListener);
        confirmTv.setOnClickListener(mainOnClickListener);
        bankBgRl.setOnClickListener(mainOnClickListener);
        tipsIv.setOnClickListener(mainOnClickListener);
        withdrawalNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // && binds tighter than ||, so this reads (result loaded and monthly total at or
                // over the max) or input empty. Before data loads, only an empty field disables
                // the button.
                if (result != null && result.getInfo().getTotal_withdrawal() >= result.getInfo().getWithdrawal_max() || StringUtils.isEmpty(s.toString())) {
                    confirmTv.setAlpha(0.5f);
                    confirmTv.setEnabled(false);
                } else {
                    confirmTv.setAlpha(1f);
                    confirmTv.setEnabled(true);
                }

                try {
                    // The preview is cleared before parsing, so input that fails to parse, such as
                    // ".", leaves it hidden and the exception is only printed.
                    taxAndFactTv.setText("");
                    taxAndFactRl.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(s.toString()) && result != null) {
                        float amount = Float.parseFloat(s.toString());
                        // Tax is taken on the month's running total plus the typed amount, not on
                        // the amount alone. With a total of 3000 and 500 typed, getTax gets 3500.
                        float currTax = InputPayPwdDialogFm.getTax(result.getInfo().getTotal_withdrawal() + amount);

                        ViewUtil.Companion.appendText(taxAndFactTv, "预估所得税:");
                        ViewUtil.Companion.appendSpan(taxAndFactTv, new TextSpanCreater.Builder("" + currTax).setColor(Color.parseColor("#25B16B")).build().create());
                        ViewUtil.Companion.appendText(taxAndFactTv, "元　预估实际到账：");
                        // The net amount is amount minus tax. Exact_2_Double returns a String,
                        // which is parsed back to float so subZeroAndDot can format it.
                        String factAmount  = MathUtil.Exact_2_Double(amount - currTax);
                        ViewUtil.Companion.appendSpan(taxAndFactTv, new TextSpanCreater.Builder(MathUtil.subZeroAndDot(Float.parseFloat(factAmount))).setColor(SkinCompatResources.getColor(getContext(), R.color.nv_text_chose)).build().create());
                        ViewUtil.Companion.appendText(taxAndFactTv, "元");

                        taxAndFactRl.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The selection callback also writes into result, so a later canPost and startPay use the
        // newly picked receipt.
        accountArrivalDialogFm = new AccountArrivalDialogFm.Builder().setOnSelectImpl(new AccountArrivalDialogFm.OnSelectImpl() {
            @Override
            public void onSelected(DialogFragment dialog, Receipt receipt) {
                setReceiptUI(receipt);
                if (result != null) {
                    result.setReceipt_method(receipt);
                }
            }
        }).build();
        // This runs after accountArrivalDialogFm is built, because onGetWithDrawalSuccess calls
        // setCurReceipt on it.
        getData();
    }

    private void initColors() {
        titleBar.setTitleColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.text_title_color));
        titleBar.setRightColor(SkinCompatResources.getColor(BaseManager.getInstance().getContext(), R.color.text_summary_color));
    }

    private void getData() {
        getPresenter().getWithdrawal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoseBankBean bean) {
        // A ChoseBankBean event reloads all withdrawal data, so a newly bound card or account
        // shows up.
        getData();
    }

    private AccountArrivalDialogFm accountArrivalDialogFm;
    View.OnClickListener mainOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.confirmTv:
                    if (result == null) {
                        return;
                    }

                    // Only an info id of exactly zero may go on. Positive and negative ids each
                    // block with their own toast.
                    if (result.getInfo().getId() > 0) {
                        showToast("已有一笔提现处理中!");
                        return;
                    } else if (result.getInfo().getId() < 0) {
                        showToast("已有一笔提现正在处理中!");
                        return;
                    }

                    String withdrawalStr = withdrawalNumEt.getText().toString();
                    if (canPost(withdrawalStr)) {
                        // Without a pay password set, a dialog offers to open
                        // PaySetPasswordActivity instead of asking for tax.
                        if (GarlaRelManager.getLoginManager().getLoginBean().isPay_password()) {
                            showProgress("");
                            // The amount goes to getTax as an int. The tax response then opens the
                            // password dialog in onGetTaxSuccess.
                            getPresenter().getTax(Integer.parseInt(withdrawalStr));
                        } else {
                            new ConfirmDialog(WithdrawalActivity.this, 0)
                                    .setBigTitle("您还没有设置支付密码!")
                                    .setConfirmText("去设置")
                                    .setCancelText("取消")
                                    .setConfirmListener(new ConfirmDialog.IActionListener() {
                                        @Override
                                        public void onAction(ConfirmDialog dialog, String content) {
                                            dialog.dismiss();
                                            openPage(PaySetPasswordActivity.class);
                                        }
                                    })
                                    .show();
                        }
                    }
                    break;
                case R.id.bankBgRl:
                    accountArrivalDialogFm.show(WithdrawalActivity.this);
                    break;
                case R.id.moneyTagTv:
                    openPage(DividendListActivity.class);
                    break;
                case R.id.tipsIv:
                    TaxRulesDialogFm.Builder builder = new TaxRulesDialogFm.Builder();
                    TaxRulesDialogFm dialog = builder.build();
                    dialog.show(WithdrawalActivity.this);
                    break;
            }
        }
    };

    /**
     * Caller makes sure result is non-null. Checks run in a fixed order, and the first failure
     * shows its message and returns false: bound receipt, numeric input, monthly cap, bank-count
     * cap, minimum amount, then balance.
     */
    private boolean canPost(String withdrawalStr) {

        // The method counts as usable only when it is present and its is_binding is not zero.
        if (!(result.getReceipt_method() != null && result.getReceipt_method().is_binding() != 0)) {
            showToast("请先选择到账方式!");
            return false;
        }

        if (!MathUtil.isNumber(withdrawalStr)) {
            if (StringUtils.isEmpty(withdrawalStr)) {
                showToast("请先输入提现金额!");
            } else {
                showToast("请输入合法的数字!");
            }
            return false;
        }

        float amount = Float.parseFloat(withdrawalStr);
        if (result.getInfo().getTotal_withdrawal() >= result.getInfo().getWithdrawal_max()) {
            new ConfirmDialog(WithdrawalActivity.this, 0)
                    .setBigTitle("本月提现额度累计已超出上限!")
                    .setSingleModel("知道了")
                    .setConfirmListener(new ConfirmDialog.IActionListener() {
                        @Override
                        public void onAction(ConfirmDialog dialog, String content) {
                            dialog.dismiss();
                        }
                    }).show();
            return false;
        }

        // The bank-count cap applies only when the dialog's current receipt has code "bank". Other
        // methods skip it.
        if (accountArrivalDialogFm.getCurReceipt() != null && "bank".equals(accountArrivalDialogFm.getCurReceipt().getWithdrawal_code())) {
            if (result.getInfo().getBank_num() >= result.getInfo().getBank_max()) {
                new ConfirmDialog(WithdrawalActivity.this, 0)
                        .setBigTitle("提现次数超出上限!")
                        .setSingleModel("知道了")
                        .setConfirmListener(new ConfirmDialog.IActionListener() {
                            @Override
                            public void onAction(ConfirmDialog dialog, String content) {
                                dialog.dismiss();
                            }
                        }).show();
                return false;
            }
        }

        // With limit_less 100 and 50 typed, the minimum-amount toast shows. With divided_count 800
        // and 1000 typed, the balance toast shows instead.
        if (amount < result.getInfo().getLimit_less()) {
            showToast(String.format("提现额度不得小于%s", MathUtil.subZeroAndDot(result.getInfo().getLimit_less())));
            return false;
        }

        if (amount > result.getInfo().getDivided_count()) {
            showToast("余额不足!");
            return false;
        }

        return true;
    }

    private void showInputPayPwd(TaxResp resp) {
        // A dialog still attached from an earlier attempt is dismissed, so only one password
        // dialog is on screen.
        if (dialogFm != null && dialogFm.isAdded()) {
            dialogFm.dismiss();
        }
        dialogFm = new InputPayPwdDialogFm();
        dialogFm.setInputPwdListener(new InputPayPwdDialogFm.InputPwdListener() {
            @Override
            public void onInputFinish(String pass) {
                showProgress("");
                // Withdrawal type and binding id come from the receipt dialog's current selection
                // at the moment the password is entered.
                startPay(pass, accountArrivalDialogFm.getWithdrawal_type(), accountArrivalDialogFm.getCurReceipt().getBinding_id());
            }
        });
        dialogFm.setAmount(resp.getMoney());
        dialogFm.setTax(resp.getTax_amount());
        dialogFm.show(getSupportFragmentManager(), "WithdrawalActivity");
    }

    /**
     * The typed text is sent as it stands in both amount fields. The password is hashed with
     * EncryptionUtils.getMD5, and the whole object goes through Utils.Encryption before the
     * presenter sends it.
     */
    private void startPay(String pass, int withdrawal_type, int binding_id) {
        String withdrawalNum = withdrawalNumEt.getText().toString();
        try {
            JSONObject params = new JSONObject();
            params.put("seller_id", 0);
            params.put("buy_type", 3);//提现
            params.put("amount_type", 1);
            params.put("pay_amount", withdrawalNum);
            params.put("seller_amount", withdrawalNum);
            params.put("pay_pwd", EncryptionUtils.getMD5(pass));
            params.put("bank_id", result.getCard_info().getCard_id());
            params.put("remark", "提现");
            params.put("withdrawal_type", withdrawal_type);
            params.put("binding_id", binding_id);
            getPresenter().payWithdrawal(Utils.Encryption(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * rate is the withdrawn share of the balance. A rate of 0.25 gives segments {0.75, 0.25}.
     */
    private void updateProBar(float rate) {
        float[] proportions = {1 - rate, rate};
        int[] colors = {Color.parseColor("#2877FF"), Color.parseColor("#BDD5FF")};
        proportionBar.setProportionsAndColors(proportions, colors);
    }

    @Override
    public void onGetWithDrawalSuccess(GetWithDrawalResp result) {
        this.result = result;

        // Two decimals, so 1234.5 shows as "1234.50元". The call below then styles just the number
        // part.
        String formatP = String.format("%.2f", result.getInfo().getDivided_count());
        moneyTv.setText(formatP + "元");
        ViewUtil.Companion.setTextViewStyleAndOnClick(this, moneyTv, formatP, Color.parseColor("#FF8B43"), 30, Typeface.BOLD, false, null);

        withdrawalTv.setText(String.format("¥ %.2f", result.getInfo().getWithdraw_amount()));
        // Remaining is balance minus withdrawn. With 1000 and 250 it shows "¥ 750.00".
        leftMoneyTv.setText(String.format("¥ %.2f", result.getInfo().getDivided_count() - result.getInfo().getWithdraw_amount()));

        // The label is filled only for a positive binding id. Below, any non-zero id is passed to
        // the dialog.
        if (result.getReceipt_method() != null && result.getReceipt_method().getBinding_id() > 0) {
            updateBankUI();
        }

        // %d accepts only integer types, so these three getters must return integers or format
        // throws.
        noticeTv.setText(String.format("本月已提款%1$d次，银行卡提款%2$d次，累计提款金额%3$d元",
                result.getInfo().getWithdrawal_times(),
                result.getInfo().getBank_num(),
                result.getInfo().getTotal_withdrawal()));


        withdrawalNumEt.setHint(String.format("请输入提款金额(最少%s元)", MathUtil.subZeroAndDot(result.getInfo().getLimit_less())));
        updateProBar(result.getInfo().getWithdraw_amount() / result.getInfo().getDivided_count());
        if (result.getReceipt_method() != null && result.getReceipt_method().getBinding_id() != 0) {
            accountArrivalDialogFm.setCurReceipt(result.getReceipt_method());
        }
        // This is the same enable rule as the text watcher, run again because a reload can change
        // the monthly figures.
        if (result.getInfo().getTotal_withdrawal() >= result.getInfo().getWithdrawal_max() || StringUtils.isEmpty(withdrawalNumEt.getText().toString())) {
            confirmTv.setAlpha(0.5f);
            confirmTv.setEnabled(false);
        } else {
            confirmTv.setAlpha(1f);
            confirmTv.setEnabled(true);
        }
        // Limits the amount field to 8 characters. It is set again on every load.
        withdrawalNumEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        // The method list is asked for only after result is stored, so its callback can write the
        // chosen receipt into it.
        getPresenter().getWithdrawalWayList();
    }

    private void updateBankUI() {
        setReceiptUI(result.getReceipt_method());
    }

    private void setReceiptUI(Receipt curReceipt) {
        // Bank receipts show the number as a tail-number suffix. Every other method shows it in
        // plain parentheses.
        if ("bank".equals(curReceipt.getWithdrawal_code())) {
            bankCodeTv.setText(curReceipt.getBinding_name() + "(尾号" + curReceipt.getBinding_number() + ")");
        } else {
            bankCodeTv.setText(curReceipt.getBinding_name() + "(" + curReceipt.getBinding_number() + ")");
        }
    }

    @Override
    public void onReqFaile(int code, String msg, int action) {
        try {
            hideProgress();
            // 101: pay withdrawal request
            if (action == 101) {
                // Only for the pay request (action 101). Codes 20010 and 20012 keep the dialog
                // open, clear its input and show the error, and 20012 also switches it to password
                // reset. Any other code closes the dialog and shows a toast.
                if (code == 20010 || code == 20012) {
                    dialogFm.reset();
                    if (code == 20012) {
                        dialogFm.setError(msg);
                        dialogFm.setResetPwd();
                    } else {
                        dialogFm.setError(msg);
                    }
                } else {
                    resetPwdDialog();
                    showToast(msg);
                }
            }
        } catch (Exception e) {
            // Any exception here, such as a null dialogFm, is only printed, so a failure cannot
            // crash the screen.
            e.printStackTrace();
        }
    }

    private void resetPwdDialog() {
        dialogFm.reset();
        if (dialogFm.isAdded()) {
            dialogFm.dismiss();
        }
    }

    @Override
    public void onPayWithdrawalSuccess() {
        hideProgress();
        // Clears the amount, closes the password dialog and reloads, so the monthly figures and
        // caps reflect the new withdrawal.
        withdrawalNumEt.setText("");
        resetPwdDialog();
        getData();
        showToast("提现成功!");
    }

    @Override
    public void onGetWithdrawalWayListSuccess(GetWithDrawalWayListResp result) {
        if (result == null || result.getList() == null) {
            return;
        }

        // First pass: each receipt with is_choose 1 becomes current, so if several are marked the
        // last one wins. The pass also records whether any receipt is bound.
        accountArrivalDialogFm.setData(result.getList());
        boolean isBind = false, isChose = false;
        for (Receipt receipt : result.getList()) {
            if (receipt == null) {
                continue;
            }

            if (receipt.is_choose() == 1) {
                setReceiptUI(receipt);
                accountArrivalDialogFm.setCurReceipt(receipt);
                if (this.result != null) {
                    this.result.setReceipt_method(receipt);
                }
                isChose = true;
            }
            if (1 == receipt.is_binding()) {
                isBind = true;
            }
        }

        // Nothing after this point runs until withdrawal data has loaded.
        if (this.result == null) {
            return;
        }

        //默认没有绑定任何提现方式
        if ((this.result.getReceipt_method() == null || this.result.getReceipt_method().is_binding() == 0) && !isBind) {
            bankCodeTv.setText("未绑定");
            return;
        }

        //默认没选择任何提现方式, 默认选择到账方式第一个已绑定的
        if ((this.result.getReceipt_method() == null || this.result.getReceipt_method().is_binding() == 0) && isBind && !isChose) {
            for (Receipt receipt : result.getList()) {
                if (receipt != null && 1 == receipt.is_binding()) {
                    receipt.set_choose(1);
                    setReceiptUI(receipt);
                    accountArrivalDialogFm.setCurReceipt(receipt);
                    if (this.result != null) {
                        this.result.setReceipt_method(receipt);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onGetTaxSuccess(TaxResp resp) {
        hideProgress();
        showInputPayPwd(resp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so any return from the record page reloads.
        if (requestCode == 100) {
            getData();
        }
    }
}
