/*
 * A check box that always reports itself focused and can take skinned text colors and a background
 * once.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.garlarel.lib.BaseManager;

import skin.support.content.res.SkinCompatResources;

public class FocusedCheckBox extends AppCompatCheckBox {
    private boolean hasInit = false;

    public FocusedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FocusedCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusedCheckBox(Context context) {
        this(context, null);
    }

    public void initStyle(int colorResId, int bgResId) {
        // Only the first call takes effect; later calls with other resources are ignored.
        // Resources come from BaseManager's context, not the view's.
        if(!hasInit) {
            hasInit = true;
            setTextColor(SkinCompatResources.getColorStateList(BaseManager.getInstance().getContext(), colorResId));
            setBackground(SkinCompatResources.getDrawable(BaseManager.getInstance().getContext(), bgResId));
        }
    }

    // 获取焦点直接返回 true
    @Override
    public boolean isFocused() {
        // Callers of isFocused always get true, even while another view holds focus.
        return true;
    }
}
