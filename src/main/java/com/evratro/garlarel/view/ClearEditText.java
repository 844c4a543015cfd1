/*
 * Shows a clear icon in the right compound-drawable slot while the field has focus and holds text;
 * a tap released on that icon empties the field. The focus listener and the text watcher both call
 * setClearIconVisible, and they share the hasFocus flag.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evratro.garlarel.R;

/**
 * 带删除按钮的输入框
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable mClearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A right drawable set in XML takes the place of the default icon.
        mClearDrawable = getCompoundDrawables()[2];//获取EditText的DrawableRight，getCompoundDrawables依次返回左、上、右、下
        if (mClearDrawable == null) {//如果没有设置图片，就使用默认图片
            mClearDrawable = getResources().getDrawable(R.mipmap.icon_delete_phone);
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set before it is
        // shown.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());//设置边界
        setClearIconVisible(false);//默认隐藏
        // The view registers itself; calling setOnFocusChangeListener from outside would replace
        // this listener.
        setOnFocusChangeListener(this);//初始化监听
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {//判断是否点击了DrawableRight
            // When the icon is hidden, this slot is null and a tap never clears the text.
            Drawable drawable = getCompoundDrawables()[2];
            // Only x is tested: it must fall between the left edge of the right padding plus
            // drawable and the plain right padding, which is the icon's column.
            boolean touchAble = drawable != null && event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();//判断范围
            if (touchAble) {
                setText("");//触摸时清空text
            }
        }
        // The event still reaches EditText, so the cursor and focus work as usual.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候
     * 失去焦点时隐藏删除图标
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {//有焦点且有内容时显示
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置DrawableRight是否显示
     *
     * @param visible boolean
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;//可见或不可见
        // The other three slots are passed back unchanged, so only the right drawable changes.
        setCompoundDrawables(getCompoundDrawables()[0],//0左，1上，2右，3下
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }

    /**
     * 当ClearEditText内容发生变化的时候
     */
    @Override
    public void onTextChanged(CharSequence s, int s1, int s2, int s3) {
        // Text set while the field has no focus does not show the icon; clearing through a tap
        // runs this and hides it.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);//有焦点时按内容决定是否显示
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int s1, int s2, int s3) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
