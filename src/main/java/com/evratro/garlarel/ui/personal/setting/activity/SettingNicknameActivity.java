/*
 * Lets the user edit their nickname. initData sets the title, fills the edit box from the "data"
 * intent extra, and adds a TextWatcher that undoes edits failing TextUtil's character or length
 * checks. submit checks the text again; if it passes, it sends a Nickname request of type
 * "nickname", turned into JSON, to the presenter's updataInformation. The presenter answers
 * through showSuccess, which shows the message, sets a result code and closes the screen; onFailt
 * does nothing.
 */
package com.evratro.garlarel.ui.personal.setting.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;
import com.eldebex.R;
import com.evratro.garlarel.contract.SuccessContract;
import com.evratro.garlarel.ui.personal.beanrequest.Nickname;
import com.evratro.garlarel.ui.personal.presenter.SettingDataPresenter;
import com.evratro.garlarel.view.ClearEditText;
import com.evratro.mvpbase.mvputils.TextUtil;
import com.evratro.mvpbase.view.base.BaseActivity;

import skin.support.content.res.SkinCompatResources;

/**
 *修改昵称
 */
public class SettingNicknameActivity extends BaseActivity<SettingDataPresenter> implements SuccessContract.View{

    @BindView(com.garlarel.h5.R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.nickname)//昵称
    ClearEditText nickname;
    @BindView(com.evratro.garlarel.R.id.tv_fontleng)
    TextView tv_fontleng;
    /**
     * Nickname handed over by the caller in the "data" extra, or null if the extra is absent.
     */
    private String mNickName;

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitle.setText(LgTools.getString("ME_MyInfo_NickName_Modify", "修改昵称"));
        mNickName = getIntent().getStringExtra("data");
        // An empty nickname disables editing of the box entirely.
        if (mNickName.equals("")){
            nickname.setEnabled(false);
        }
        // The localized "not set" text is not copied into the box, so the user starts empty and
        // sees the hint. Otherwise the cursor goes to the end of the current name.
        if (!mNickName.equals(LgTools.getString("ME_MyInfo_NoSet","未设置"))){
           try {
               nickname.setText(mNickName);
               nickname.setSelection(mNickName.length());
           }catch (Exception e){

           }
        }
          nickname.addTextChangedListener(new TextWatcher() {
              // beforeString is refreshed in every beforeTextChanged, so afterTextChanged can put
              // back the text as it stood before the current edit.
              String beforeString=nickname.getText().toString();
              @Override
              public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                      beforeString=s.toString();
                  Log.d(TAG, "beforeTextChanged: ");
              }
              @Override
              public void onTextChanged(CharSequence s, int start, int before, int count) {
                  Log.d(TAG, "onTextChanged: ");
              }
              @Override
              public void afterTextChanged(Editable s) {
                  String  currentString=s.toString();
                  Log.d(TAG, "afterTextChanged: ");
                  // A cleared box is accepted without any check.
                  if(currentString.length()==0)
                      return;
                   try {
                       // An edit is undone when TextUtil.getChinese is true for the new text but
                       // false for the saved text. If the getChinese result is the same for both,
                       // the edit stays in this branch.
                       if(TextUtil.getChinese(currentString)){
                           if(!TextUtil.getChinese(beforeString)) {
                               // Before restoring, the saved text is cut with
                               // TextUtil.subTextString to 12 when its TextUtil.getStringL is
                               // above 12, so the restored value is held to the same limit.
                               if (TextUtil.getStringL(beforeString) > 12) {
                                   beforeString=TextUtil.subTextString(beforeString,12);
                               }
                               // setText starts this watcher again, now with the restored text.
                               nickname.setText(beforeString);
                               nickname.setSelection(beforeString.length() - 1);
                           }
                           Log.d("devtag", "afterTextChanged222: ");
                       }else {
                           // In the other case, an edit is undone only when getStringL of the new
                           // text is above 12. For example, if one more character takes the
                           // measure from 12 to 13, the box goes back to the 12 text.
                           if(TextUtil.getStringL(s.toString())>12){
                               if (TextUtil.getStringL(beforeString) > 12) {
                                   beforeString=TextUtil.subTextString(beforeString,12);
                               }
                               nickname.setText(beforeString);
                               nickname.setSelection(beforeString.length() - 1);
                           }
                           Log.d("devtag", "afterTextChanged: qqq");

                       }
                   }catch (Exception e){
                        e.printStackTrace();
                   }
              }
          });
          setHintsize();
    }
    /**
     * A 14dp AbsoluteSizeSpan (its second argument true means dip) covers the whole hint, so the
     * hint size is fixed whatever the text size is. The typed text takes the skin's color_text
     * through SkinCompatResources, so it follows the active skin.
     */
    private void setHintsize(){
         AbsoluteSizeSpan text=  new AbsoluteSizeSpan(14,true);
        SpannableString huge= new SpannableString(LgTools.getString("ME_MyInfo_NickName_Placeholder", "赶紧起个响亮的名号，让他人记住你"));
        huge.setSpan(text,0,huge.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString=new SpannedString (huge);
        nickname.setHint(spannedString);
        nickname.setTextColor(SkinCompatResources.getColor(getContext(), com.evratro.garlarel.R.color.color_text));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.evratro.garlarel.R.layout.activity_setting_nickname;
    }
    @OnClick(R.id.layoutBack)
    public void titlebar(){
           finish();
    }
    @OnClick(R.id.submit)
    public void  submit(){
        String nicknames=nickname.getText().toString();
        // The nickname is refused with the format message whenever TextUtil.getChinese returns
        // true for it.
        if(TextUtil.getChinese(nicknames)){
            showToast(LgTools.getString("ME_MyInfo_NickName_Error", "昵称格式不正确，需2-12个字符，只能包含中文、英文、数字"));//提示用户输入的字符有问题
        }else{//符合要求，调用接口保存昵称
                Nickname nickname=new Nickname();
                nickname.setType("nickname");
                // Only leading and trailing whitespace is removed, so the saved value can differ
                // from what the box shows.
                nickname.setValue(nicknames.trim());//去空格
            String jsonStr = gson.toJson(nickname);
                 //此接口 是更新用户信息
             getPresenter().updataInformation(jsonStr);

        }
    }
    @Override
    public void showSuccess(int tag, String msg, Object bean) {
        ToastUtil.show(msg,-1);
        // A caller that started this screen for a result gets
        // MyInformationActivity.MyinformationCode as the result code.
        setResult(MyInformationActivity.MyinformationCode);
        finish();
    }



    /**
     * Failures are ignored, and the screen stays open with the entered text.
     */
    @Override
    public void onFailt(int tag, String msg) {

    }
}
