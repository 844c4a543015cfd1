/*
 * A horizontal label and value row. The constructors inflate two text views into this layout, bind
 * them with ButterKnife and apply the HorizontalTextEntry XML attributes; the setters then change
 * text and colour, and setTagTvSpacing spreads out the label's letters.
 */
package com.evratro.garlarel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evratro.garlarel.R;

public class HorizontalTextEntry  extends LinearLayout {
    private Context context;
    @BindView(R.id.tagNameTv)
    TextView tagNameTv;
    @BindView(R.id.textTv)
    TextView textTv;


    public HorizontalTextEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public HorizontalTextEntry(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public HorizontalTextEntry(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context,AttributeSet attrs,int defStyleAttr){
        this.context = context;
        View view = inflate(context, R.layout.v_horizontal_text, this);
        ButterKnife.bind(view);
        setOrientation(LinearLayout.HORIZONTAL);
        // Attributes are read by styleable index: 0 is the label text, 4 the value text, 1 and 5
        // the colours, 2 and 6 the sizes in sp, and 3 the label spacing.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalTextEntry, defStyleAttr, 0);
        String tagName = ta.getString(0);
        tagNameTv.setText(tagName);
        String textTvString = ta.getString(4);
        textTv.setText(textTvString);
        // -1 marks an absent colour or size, so the inflated layout's own styling stays in place.
        final int NO_COLOR = -1;
        int tagNameColor = ta.getColor(1, NO_COLOR);
        if(tagNameColor != NO_COLOR){
            tagNameTv.setTextColor(tagNameColor);
        }
        int valueColor = ta.getColor(5, NO_COLOR);
        if(valueColor != NO_COLOR){
            textTv.setTextColor(valueColor);
        }
        int tagNameTextSize = ta.getInteger(2, -1);
        if(tagNameTextSize != -1){
            tagNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,tagNameTextSize);
        }
        int valueTextSize = ta.getInteger(6, -1);
        if(valueTextSize != -1){
            textTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,valueTextSize);
        }
        // Spacing is applied after the label text is set, because applySpacing rebuilds whatever
        // text the view holds; with no attribute it still runs, with 0.
        float tagNameSpacing = ta.getFloat(3, 0.0f);
        setTagTvSpacing(tagNameSpacing);
        ta.recycle();
    }

    /**
     * Plain text replaces any spaced text, so setTagTvSpacing has to be called again afterwards to
     * keep the spacing.
     */
    public void setTagName(String tagName){
        tagNameTv.setText(tagName);
    }

    public void setTagTvColor(int color){
        tagNameTv.setTextColor(color);
    }

    public void setTextTvContent(String content){
        textTv.setText(content);
    }

    public void setValueTvColor(int color){
        textTv.setTextColor(color);
    }

    /**
     * 设置组件文字间距
     */
    public void setTagTvSpacing(float spacing){
        applySpacing(spacing, tagNameTv);
    }

    /**
     * Puts a no-break space between every pair of characters and narrows each one with
     * ScaleXSpan((1 + spacing) / 10). For ABC the result is A, space, B, space, C, length 5, with
     * spans at 1 and 3; spacing 0 scales each space to 0.1 of its width and spacing 9 to its full
     * width. Empty text gives no spans.
     */
    private void applySpacing(float spacing,TextView textView){
        String content = textView.getText().toString();
        if(content == null) return;
        StringBuilder result = new StringBuilder();
        for(int i = 0; i < content.length(); i++) {
            if (i == content.length() - 1) {
                result.append(content.charAt(i));
            } else {
                result.append(content.charAt(i)).append("\u00A0");
            }
        }
        SpannableString sp = new SpannableString(result.toString());

        int length = result.toString().length();
        if(length > 1){
            // Odd indexes are exactly the inserted spaces, because each original character lands
            // on an even index.
            for (int i = 1; i < result.toString().length(); i=i+2) {
                sp.setSpan(new ScaleXSpan((1 + spacing) / 10), i,
                        i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(sp, TextView.BufferType.SPANNABLE);
    }
}
