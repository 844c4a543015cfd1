/*
 * Shows a consent dialog that cannot be cancelled, with a localized title, buttons and protocol
 * text. In that text the [n] and [m] markers become the privacy-policy and terms names, which are
 * then coloured and made clickable. Tapping a name opens the matching page through the app-wide
 * agreement manager. Agree stores two consent flags in SPfUtil, posts AgreementBean(true) on
 * EventBus and dismisses the dialog. Disagree finishes the current activity. resize sets the
 * dialog's height to two thirds of the window height.
 */
package com.evratro.moduleagreement.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garlarel.lib.bean.agreement.AgreementBean;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.utils.Utils;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.moduleagreement.R;
import com.evratro.mvpbase.ActivityManager;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.view.widget.span.MutiSpanStyleHelper;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class AgreementDialog extends BaseDialogFragment {


    /**
     * Each string is looked up by key once per dialog instance, when the fields are initialized.
     */
    private final String TITLE = LgTools.getString("Alert_ProtocolTitle", "用户协议与隐私政策提示");
    private final String MT_Agree = LgTools.getString("MT_Agree", "同意");
    private final String MT_UnagreeExit = LgTools.getString("MT_UnagreeExit", "不同意");
    private final String ME_Login_Privacy = LgTools.getString("ME_Login_Privacy", "隐私政策");
    private final String ME_Login_TermsOfuse = LgTools.getString("ME_Login_TermsOfuse", "用户协议");

    /**
     * Keeps the [n] and [m] markers, which initData replaces before display.
     */
    private String Alert_Android_Protocol = LgTools.getString("Alert_Android_Protocol", "感谢您使用我们产品和服务。依据相关法律法规，我们将在充分保障您的知情权且获取您的明确授权后，友盟SDK、MobTechSDK、推送服务、将会使用您的个人信息，如：IMEI、MAC、Android ID、IDFA、OpenUDID、GUID、SIM卡IMSI、地理位置等。具体请仔细研读《[n]》和《[m]》，并且您已全部了解关于您个人信息的收集使用规则。点击同意，代表您已知悉并同意政策的全部内容。");

    public AgreementDialog() {
        // With cancelling off, back presses and outside touches don't dismiss the dialog, so the
        // user has to pick one of the two buttons.
        setCancelable(false);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_agreement_dialog2;
    }

    @Override
    public int getCloseBtnId() {
        return 0;
    }

    @Override
    public View initData(View view) {
        final TextView agreementLogTv = view.findViewById(R.id.agreement_log_tv);
        final TextView titleTv = view.findViewById(R.id.titleTv);
        final TextView okBtn = view.findViewById(R.id.ok_button);
        TextView noBtn = view.findViewById(R.id.no_button);
        titleTv.setText(TITLE);
        okBtn.setText(MT_Agree);
        noBtn.setText(MT_UnagreeExit);

        // With the default strings, "《[n]》和《[m]》" becomes "《隐私政策》和《用户协议》".
        agreementLogTv.setText(Alert_Android_Protocol.replace("[n]", ME_Login_Privacy).replace("[m]", ME_Login_TermsOfuse));
        // The protocol text is long, so this lets it scroll inside its TextView.
        agreementLogTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        int color = SkinCompatResources.getColor(getContext(), R.color.tc_chat_name);
        // colors, texts and listeners are parallel arrays. Index 0 is the privacy phrase and opens
        // page type 4; index 1 is the terms phrase and opens page type 2.
        int[] colors = {color, color};
        String[] texts = {ME_Login_Privacy, ME_Login_TermsOfuse};
        final View.OnClickListener[] listenrs = {new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(4);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(2);
            }
        }};
        // Runs after setText because the phrases it styles are the ones that replaced [n] and [m].
        new MutiSpanStyleHelper.Builder(agreementLogTv, texts)
                .setmColors(colors)
                .setmListeners(listenrs)
                .build()
                .create();
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are written before the event is posted, so code reacting to the
                // AgreementBean already finds consent recorded.
                SPfUtil.getInstance().setBoolean("SHOW_AGREEMENT", true);
                SPfUtil.getInstance().setBoolean("USER_ALLOW", true);
                EventBus.getDefault().post(new AgreementBean(true));
                dismiss();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If finish throws, the exception is printed and dismiss is skipped.
                    ActivityManager.getInstance().currentActivity().finish();
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    private void startActivity(int type) {
        // Goes through the app-wide agreement manager rather than starting an activity here, using
        // the int overload.
        GarlaRelManager.getAgreementManager().openAgreePage(type);
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }

    @Override
    public void resize() {
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The multiplication comes before the division to keep integer precision. For example, a
        // height of 1000 gives 2000 / 3 = 666.
        wl.height = (Utils.getWindowHeigh(requireContext()) * 2) / 3;
        window.setAttributes(wl);
    }
}
