/*
 * Edit box that takes its text colour from the skin library's input_edit colour, and reports
 * back-key releases to an optional BackListener before the input method handles them.
 */
package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.evratro.garlarel.R;

import skin.support.content.res.SkinCompatResources;

/**
 * <pre>
 *     desc   : 用户输入的编辑框
 * </pre>
 */
public class InputEditText extends AppCompatEditText {

    public InputEditText(Context context) {
        super(context);
        init();
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private BackListener listener;

    private void init(){
        // Runs from every constructor, so the skin colour is applied however the view is created.
        this.setTextColor(SkinCompatResources.getColor(getContext(), R.color.input_edit));
    }

    public void setBackListener(BackListener backListener){
        this.listener = backListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is matched, so one press notifies the listener once rather than on both
        // down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {
            if(listener != null){
                listener.back(InputEditText.this);
            }
        }
        // Returning false lets the key event go on to the input method, so its usual back handling
        // still follows the listener.
        return false;
    }

    public interface BackListener{
        void back(InputEditText inputEditText);
    }
}
