/*
 * Runs a countdown on a button. Each tick disables the button and shows the remaining whole
 * seconds in grey; when the countdown finishes, the button is re-enabled and shows a localized
 * resend label.
 */
package com.evratro.mvpbase.mvputils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.garlarel.modulelanguage.impl.LgTools;

/**
 *   描述:按钮倒计时<br>
 */
public class CountDownTimerUtils extends CountDownTimer {

    private Button mButton;//验证码按钮

    /**
     * @param button           传入的按钮
     * @param millisInFuture    倒计时的总时间
     * @param countDownInterval 倒计时触发的时间间隔
     */
    public CountDownTimerUtils(Button button, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);
        this.mButton=button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Any exception during a tick is swallowed so the countdown keeps going.
        try {
            //设置不可点击
            mButton.setClickable(false);
            // Integer division floors the value, so 59999 ms shows as "59s".
            mButton.setText(millisUntilFinished/1000+"s");

            String nowString=mButton.getText().toString();
            SpannableString spannableString=new SpannableString(nowString);
            ForegroundColorSpan span  = new ForegroundColorSpan(Color.GRAY);
            mButton.setAllCaps(false); //关闭全大写
            // Greys the first three characters, which covers all of "59s" or just the digits of
            // "120s". Shorter text such as "9s" has both characters greyed.
            if (nowString.length()>=3) {
                spannableString.setSpan(span, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }else {
                spannableString.setSpan(span, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mButton.setText(spannableString);           //setSpan时需要指定的span，这里我们使用了它的子类ForegroundcolorSpan。然后是起始点和结束点。最后是flag，这里设置成Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        }catch (Exception e){

        }
    }

    @Override
    public void onFinish() {
        mButton.setClickable(true);//重新获得点击
        // The label is looked up by key through LgTools, with a fallback string passed alongside
        // the key.
        mButton.setText(LgTools.getString("ME_Login_Resend", "重新获取"));
    }
}
