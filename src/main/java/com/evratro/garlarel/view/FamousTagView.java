/*
 * Shows a horizontal row of small skinned tag labels, rebuilt from scratch on each setTags call.
 * One dp in pixels is computed once per instance and scales all padding and spacing.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class FamousTagView extends LinearLayout {
    private Context context;
    /**
     * Density comes from BaseManager's context, not the constructor's context.
     */
    private int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(), 1);

    public FamousTagView(Context context) {
        this(context, null);
    }

    public FamousTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamousTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FamousTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<String> tags) {
        // Old labels are cleared before the null check, so passing null leaves an empty row.
        removeAllViews();
        if(tags == null)  return;
        for (String tag : tags) {
            TextView textView = new TextView(getContext());
            textView.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.bg_expert_shanchang));
            textView.setTextColor(SkinCompatResources.getColor(getContext(), R.color.nv_text_chose));
            // TextView.setTextSize(float) takes scaled pixels, so this is 9sp.
            textView.setTextSize(9);
            textView.setText(tag);
            textView.setPadding(6 * dp1, dp1, 6 * dp1, dp1);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only labels after the first get a 10dp gap; with three tags the left margins are 0,
            // 10dp and 10dp.
            if (getChildCount() > 0) {
                layoutParams.leftMargin = dp1 * 10;
            }
            addView(textView, layoutParams);
        }
    }

}
