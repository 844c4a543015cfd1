/*
 * Centered dialog that asks for the payment password and shows the amount, the tax withheld and
 * the net amount. When the PwdEditText reports that input is complete, the password goes to
 * InputPwdListener; the forgot link opens AuthenticationActivity if the host is a BaseActivity.
 * setAmount and setTax must be called before the view is created, because initData reads them only
 * once. setError, reset and setResetPwd use views bound in initData, so they need that view to
 * exist. getTax computes the withholding on its own and holds no state.
 */
package com.evratro.garlarel.ui.dialog;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.ui.personal.payPassword.AuthenticationActivity;
import com.evratro.garlarel.view.pay.PwdEditText;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.mvputils.MathUtil;
import com.evratro.mvpbase.mvputils.ViewUtil;
import com.evratro.mvpbase.view.base.BaseActivity;
import com.evratro.mvpbase.view.widget.span.TextSpanCreater;

public class InputPayPwdDialogFm extends BaseDialogFragment {

    private static final String TAG = InputPayPwdDialogFm.class.getSimpleName();

    @BindView(R.id.amountTv)
    TextView amountTv;
    @BindView(R.id.taxTv)
    TextView taxTv;
    @BindView(R.id.moneyNumTv)
    TextView moneyNumTv;
    @BindView(com.eldebex.R.id.pay_et)
    PwdEditText payEt;
    @BindView(R.id.errorTv)
    TextView errorTv;
    @BindView(com.eldebex.R.id.forgotPwdTv)
    TextView forgotPwdTv;

    private InputPwdListener inputPwdListener;
    private float amount;
    private float tax;

    /**
     * Keeps the ButterKnife binding so onDestroyView can release the views.
     */
    Unbinder unbinder;

    public interface InputPwdListener {
        void onInputFinish(String password);
    }

    public void setInputPwdListener(InputPwdListener inputPwdListener) {
        this.inputPwdListener = inputPwdListener;
    }

    @Override
    public void show(FragmentActivity activity) {
        // Always uses the same fragment tag.
        show(activity.getSupportFragmentManager(), "InputPayPwdDialogFm");
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_input_paypwd;
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    @Override
    public int getCloseBtnId() {
        return com.eldebex.R.id.closeIv;
    }

    @Override
    public View initData(View view) {
        unbinder = ButterKnife.bind(this, view);
        payEt.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
            }

            @Override
            public void onInputFinish(String text) {
                if (InputPayPwdDialogFm.this.inputPwdListener != null) {
                    inputPwdListener.onInputFinish(text);
                }
            }
        });
        forgotPwdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (requireActivity() instanceof BaseActivity) {
                    ((BaseActivity) requireActivity()).openPage(AuthenticationActivity.class);
                }
            }
        });
        amountTv.setText("￥" + MathUtil.subZeroAndDot(amount));

        taxTv.setText("￥");

        // The deduction is appended as a colored span after the currency sign, with " -" in front
        // only when tax is above zero.
        ViewUtil.Companion.appendSpan(taxTv,
                new TextSpanCreater.Builder((tax > 0? " -": "") + MathUtil.subZeroAndDot(tax))
                        .setColor(Color.parseColor("#25B16B"))
                        .build()
                        .create());

        // The net amount goes through MathUtil.Exact_2_Double, is parsed back to float and is then
        // formatted. For example, an amount of 1000 with tax 28 shows 972.
        String s = MathUtil.Exact_2_Double(amount - tax);

        moneyNumTv.setText("￥" + MathUtil.subZeroAndDot(Float.parseFloat(s)));

        return view;
    }

    public void setError(String errorStr) {
        this.errorTv.setText(errorStr);
    }

    public void reset(){
        this.payEt.clearText();
    }

    public void setResetPwd(){
        // Replaces the link text with a fixed Chinese string rather than one looked up through
        // LgTools.
        forgotPwdTv.setText("重置密码");
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setTax(float tax) {
        this.tax = tax;
    }

    @Override
    public void resize() {
        // Width is the window width minus 40dp, and height wraps the content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Utils.getWindowWidth(getContext()) - Utils.dipToPx(getContext(), 40), ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(lp);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Incomes up to 800 pay nothing. Incomes up to 4000 pay 14% of the part above 800, for example
     * 1000 gives 200 × 0.2 × 0.7 = 28. Above 4000 the rate is 14% of 80% of the income, for
     * example 5000 gives 560. Each result passes through MathUtil.Exact_2_Double and is parsed
     * back to float.
     */
    public static float getTax(float income) {
        // 800 以下免税
        if (income <= 800) {
            return 0f;
        } else if (income <= 4000) {
            // 4000以下
            return Float.parseFloat(MathUtil.Exact_2_Double((income - 800) * 0.2f * 0.7f));
        } else {
            return Float.parseFloat(MathUtil.Exact_2_Double(income * 0.8f * 0.2f * 0.7f));
        }
    }


}
