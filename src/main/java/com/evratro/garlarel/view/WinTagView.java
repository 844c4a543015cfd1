/*
 * A horizontal row of small text tags whose background and text colour depend on the tag key. The
 * constructor fills two maps, keyed "winning_streak" and "accuracy", with a drawable and a colour
 * each. setTags rebuilds the children from a key-to-text map and hides the row when no tag has
 * text.
 */
package com.evratro.garlarel.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lamfire.utils.StringUtils;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.utils.Utils;
import com.evratro.garlarel.R;

import java.util.HashMap;
import java.util.Map;

import skin.support.content.res.SkinCompatResources;

/**
 * 胜利动态标签
 */
@SuppressWarnings("unused")
public class WinTagView extends LinearLayout {
    private static final String WIN_TAG_KEY1 = "winning_streak";
    private static final String WIN_TAG_KEY2 = "accuracy";

    private Map<String, Drawable> bgColorMap = new HashMap<>();
    private Map<String, Integer> textColorMap = new HashMap<>();

    private Context context;

    private int dp1 = Utils.dipToPx(BaseManager.getInstance().getContext(), 1);

    public WinTagView(Context context) {
        this(context, null);
    }

    public WinTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WinTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WinTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        setOrientation(HORIZONTAL);

        bgColorMap.put(WIN_TAG_KEY1, SkinCompatResources.getDrawable(getContext(), R.drawable.bg_expert_lianhong));
        bgColorMap.put(WIN_TAG_KEY2, SkinCompatResources.getDrawable(getContext(), R.drawable.bg_expert_lianzhong));

        textColorMap.put(WIN_TAG_KEY1, Color.parseColor("#FF8B43"));
        textColorMap.put(WIN_TAG_KEY2, SkinCompatResources.getColor(getContext(), R.color.color_logout));
    }

    /**
     * 设置标签值; 标签的 key 只有两个值: winning_streak, accuracy;
     */
    public void setTags(Map<String, String> tags) {
        // Old tags are removed first, so each call replaces the row rather than adding to it. Tag
        // order follows tags.keySet(), so a HashMap gives no fixed order.
        removeAllViews();
        TextView textView = null;
        for (String key : tags.keySet()) {
            if (StringUtils.isEmpty(tags.get(key)))
                continue;
            textView = new TextView(getContext());
            textView.setBackground(bgColorMap.get(key));
            // A key other than the two above finds no colour, and unboxing the null Integer throws
            // NullPointerException.
            textView.setTextColor(textColorMap.get(key));
            // Text size units default to sp, giving 9sp; the padding is 6dp left and right and 1dp
            // top and bottom.
            textView.setTextSize(9);
            textView.setText(tags.get(key));
            textView.setPadding(6 * dp1, dp1, 6 * dp1, dp1);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only tags after the first get the 10dp gap on their left.
            if (getChildCount() > 0) {
                layoutParams.leftMargin = 10 * dp1;
            }
            addView(textView, layoutParams);
        }

        /**
         * 没有可显示的标签时隐藏
         */
        if (textView == null) {
            // textView stays null only when every value was empty, including when the map is
            // empty; a null map throws at keySet() instead.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

    }


}
