/*
 * Tells a user whose account is temporarily frozen how long the freeze lasts and when it can be
 * lifted, and lets them appeal. initData reads freezing_days, freezing_time and is_apply_for from
 * the GarlaRelManager login bean to build the text and to decide whether the apply button is
 * enabled. Tapping the button calls setAppealThaw, which dismisses on either outcome. The close
 * icon dismisses directly, and nothing else cancels the dialog.
 */
package com.evratro.garlarel.ui.personal.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.garlarel.lib.utils.TimeUtils;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;
import com.evratro.garlarel.model.PersonalKRetrofit;
import com.evratro.garlarel.ui.personal.expert.application.bean.ApplyAdbean;
import com.evratro.mvpbase.dialog.BaseDialogFragment;
import com.evratro.mvpbase.mvputils.TextUtil;

public class FrozenTitleDialog extends BaseDialogFragment {
    private String imagPath;
    private Context mContext;
    private RegisterSuccessListener updataListener;


    /**
     * Leaves the listener and context null; setAppealThaw checks the listener first, so a success
     * then only toasts and dismisses.
     */
    public FrozenTitleDialog() {
        this.setCancelable(false);
    }

    public FrozenTitleDialog(Context mContext, RegisterSuccessListener listener ){
        this.updataListener=listener;
        this.mContext=mContext;
        this.setCancelable(false);
    }

    @Override
    public View initData(View v) {
        final Button apply_button=v.findViewById(R.id.apply_button);


        v.findViewById(R.id.apply_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAppealThaw();

            }
        });

        v.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });


        TextView title_tv = (TextView) v.findViewById(R.id.title_tv);

        // The notice embeds freezing_days, and the highlight is the same "temporarily frozen N
        // days" phrase, which TextUtil.getSpannable colours with color_logout inside the full
        // text; with 3 days the phrase is 临时冻结3天.
        SpannableString fullText = new SpannableString("很遗憾，您的号级别分值过低被临时冻结" + GarlaRelManager.getLoginManager().getLoginBean().getFreezing_days() + "天，期间不能发布分析解读，请解冻结束后再申请恢复此权限。");
        SpannableString highlightText = new SpannableString("临时冻结" + GarlaRelManager.getLoginManager().getLoginBean().getFreezing_days() + "天");

        title_tv.append(TextUtil.getSpannable(getContext(), fullText, highlightText, R.color.color_logout));

        TextView uptime = (TextView) v.findViewById(R.id.uptime);
        // freezing_time is multiplied by 1000 before formatting, so it is held in seconds while
        // TimeUtils takes milliseconds; a zero value shows the current date instead.
        if(GarlaRelManager.getLoginManager().getLoginBean().getFreezing_time()!=0) {
            uptime.setText("可解冻时间："+TimeUtils.getyyyy_MM_dd2(GarlaRelManager.getLoginManager().getLoginBean().getFreezing_time() * 1000));
        }else {
            uptime.setText("可解冻时间："+TimeUtils.getyyyy_MM_dd2(System.currentTimeMillis()));

        }


        // An is_apply_for of 1 means an appeal is pending, so the button is disabled and reads 审核中
        // (under review). Otherwise it reads 立即申请 (apply now) and is enabled only once the current
        // time reaches freezing_time in milliseconds; a freezing_time of 0 gives 0, so the button
        // is enabled at once.
        if (GarlaRelManager.getLoginManager().getLoginBean().getIs_apply_for() == 1) {
            apply_button.setEnabled(false);
            apply_button.setText("审核中");

        } else {
            apply_button.setEnabled(true);
            apply_button.setText("立即申请");
            if(System.currentTimeMillis()>=GarlaRelManager.getLoginManager().getLoginBean().getFreezing_time()*1000) {
                apply_button.setEnabled(true);
            }else {
                apply_button.setEnabled(false);
            }
        }


        return v;
    }

    /**
     * On success, is_apply_for is set to 1 in the cached login bean, so the next build of this
     * dialog shows the pending state. It then toasts, notifies the listener if one was given, and
     * dismisses. On an exception it toasts the server message and dismisses.
     */
    public void setAppealThaw() {
        PersonalKRetrofit.appealThaw(new DefaultObserver<ApplyAdbean>() {
            @Override
            public void onSuccess(ResponseResult<ApplyAdbean> response) {
                    GarlaRelManager.getLoginManager().getLoginBean().setIs_apply_for(1);
                ToastUtil.show("申请成功",-1);
                if (updataListener != null) {
                    updataListener.continuenformationI(imagPath);
                }
                dismiss();
            }


            @Override
            public void onException(int eCode, String eMsg) {
                ToastUtil.show(eMsg,-1);
                dismiss();
            }
        });
    }


    @Override
    public void resize() {
        // Spans the window width less 5 dp from Utils.dipToPx, with the height wrapping its
        // content.
        FrameLayout.LayoutParams params = new  FrameLayout.LayoutParams(Utils.getWindowWidth(getContext())-Utils.dipToPx(getContext(),5.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(params);
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public int getCloseBtnId() {

        return 0;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dialog_frozen;
    }

    @Override
    public String getLocation() {
        return "CENTER";
    }
    public interface RegisterSuccessListener {
        void cancel(String imagPath);
        void continuenformationI(String imagPath);

    }
}
