/*
 * Lets the user edit a short profile introduction and send it for saving. initData fills the
 * editor from the "data" intent extra and keeps a remaining-character label in step with every
 * edit. submit wraps the text in a Nickname request of type "introduction", serializes it with
 * gson and passes it to the presenter's updataInformation. The SuccessContract.View callbacks then
 * show the returned message; on success they also set MyInformationActivity.MyinformationCode as
 * the result and close the screen.
 */
package com.evratro.garlarel.ui.personal.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;
import com.evratro.garlarel.contract.SuccessContract;
import com.evratro.garlarel.ui.personal.beanrequest.Nickname;
import com.evratro.garlarel.ui.personal.presenter.SettingDataPresenter;
import com.evratro.garlarel.ui.personal.setting.activity.MyInformationActivity;
import com.evratro.garlarel.view.ClearEditText;
import com.evratro.mvpbase.view.base.BaseActivity;

import skin.support.content.res.SkinCompatResources;

public class IntroductionActivity extends BaseActivity<SettingDataPresenter> implements SuccessContract.View {

    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.text_content)
    ClearEditText mtextContent;
    @BindView(R.id.tv_fontleng)
    TextView tv_fontleng;
    private String mIntroduction;
    /**
     * Character budget that the remaining-count label is computed from, both at start-up and after
     * each edit; it is used only for that label.
     */
    private int MaxText = 50;

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText(LgTools.getString("ME_MyInfo_Intro","简介"));
        // The intro arrives as the "data" extra; when it equals the localized not-set text, the
        // editor stays empty so the hint is shown instead.
        mIntroduction = getIntent().getStringExtra("data");
        if (!mIntroduction.equals(LgTools.getString("ME_MyInfo_NoSet","未设置"))) {
            try {
                // Strips the under-review marker so that only the user's own text is edited and
                // later resubmitted.
                String content = mIntroduction.replace("(审核中)", "");
                mtextContent.setText(content);
                // Puts the cursor after the loaded text so that typing continues at its end.
                mtextContent.setSelection(content.length());
                // Seeds the label before any edit happens, e.g. a 20-character intro gives 50 - 20
                // = 30.
                int fontleng = MaxText - content.length();
                tv_fontleng.setText("还可以输入" + fontleng + "字");

            } catch (Exception e) {

            }
        }
        setHintsize();
        mtextContent.setTextColor(SkinCompatResources.getColor(getContext(), R.color.color_normal_text));
        mtextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes from the whole current length rather than from the change size, so
                // paste and delete are counted the same; e.g. 50 characters gives 0.
                int fontleng = MaxText - editable.length();
                tv_fontleng.setText("还可以输入" + fontleng + "字");
            }
        });
    }


    /**
     * Gives the hint its own 14 dip size through a span over the whole text, independent of the
     * editor's text size; the spanned copy is what the editor receives as its hint.
     */
    private void setHintsize() {
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        SpannableString ss = new SpannableString("不得含虚假内容和联系方式，违者将禁止使用本产品");
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mtextContent.setHint(new SpannedString(ss));
    }


    @OnClick(R.id.layoutBack)
    public void titlebar() {
        finish();
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Whatever is in the editor is sent as is, including an empty string.
        String content = mtextContent.getText().toString();
        Nickname nickname = new Nickname();
        nickname.setType("introduction");
        nickname.setValue(content);
        String toJson = gson.toJson(nickname);
        getPresenter().updataInformation(toJson);
    }

    @Override
    public void showSuccess(int id, String msg, Object data) {
        ToastUtil.show(msg, -1);
        // The result code lets the calling screen know the intro was updated.
        setResult(MyInformationActivity.MyinformationCode);
        finish();
    }

    @Override
    public void onFailt(int id, String msg) {
        ToastUtil.show(msg, -1);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_introduction;
    }
}
