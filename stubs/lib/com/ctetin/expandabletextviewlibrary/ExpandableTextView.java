/* Stand-in for ExpandableTextView (com.ctetin:expandabletextviewlibrary), not served by any registry here: only the members this app calls. */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView showing its content cut to a number of lines, with a toggle at the end that expands
 * or contracts it. The toggle flips the bound status and reports the action it took.
 */
public class ExpandableTextView extends TextView {
    private static final String TEXT_EXPAND = "展开";
    private static final String TEXT_CONTRACT = "收起";
    private static final String ELLIPSIS = "... ";
    private static final Pattern SELF = Pattern.compile("\\[([^\\]]+)\\]\\(([^)]+)\\)");
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-./?%&=#:~+]+");
    private static final Pattern MENTION = Pattern.compile("@[^\\s:：@]+");

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    public interface OtherSpans {
        void doOtherSpans(ExpandableTextView textView, String text, SpannableStringBuilder builder);
    }

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    private String content;
    private int limitLines = 4;
    private boolean needSelf;
    private StatusType status = StatusType.STATUS_EXPAND;
    private ExpandableStatusFix model;
    private OnExpandOrContractClickListener expandListener;
    private OtherSpans otherSpans;
    private OnLinkClickListener linkClickListener;
    private String imageText;
    private int imageRes;
    private int lineCount;
    private CharSequence shownText;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the TextView's own styling applies here. The library's XML attributes for the line
        // limit, toggle texts and colours are not read, so those keep the defaults set in the
        // fields.
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setContent(String content) {
        this.content = content;
        render();
    }

    public void setLimitLines(int limitLines) {
        this.limitLines = Math.max(1, limitLines);
        render();
    }

    /** Whether "[label](target)" is shown as a link reported with LinkType.SELF. */
    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
        render();
    }

    public void bind(ExpandableStatusFix model) {
        this.model = model;
        if (model != null && model.getStatus() != null) {
            status = model.getStatus();
        }
        render();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.expandListener = listener;
    }

    public void setOtherSpans(OtherSpans otherSpans) {
        this.otherSpans = otherSpans;
        render();
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
        render();
    }

    /** Shows the drawable resource in place of text, appended after the content. */
    public void addImageSpan(String text, int drawableRes) {
        imageText = text;
        imageRes = drawableRes;
        render();
    }

    public void clearImgSpan() {
        if (imageText != null) {
            imageText = null;
            render();
        }
    }

    /** Lines the whole content takes. */
    public int getExpandableLineCount() {
        return lineCount;
    }

    /** Extra height the text takes when expanded, over its contracted height. */
    public int getDyHeight() {
        return Math.max(0, lineCount - limitLines) * getLineHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && content != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Only while the view still shows what render() set, not text set directly.
                    if (getText() == shownText) {
                        render();
                    }
                }
            });
        }
    }

    private void toggle() {
        StatusType done = status;
        status = done == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
        if (model != null) {
            model.setStatus(status);
        }
        // The switch between lengths is instant here. The library can animate the height change
        // when its animation option is on.
        render();
        if (expandListener != null) {
            expandListener.onClick(done);
        }
    }

    private void render() {
        if (content == null) {
            return;
        }
        SpannableStringBuilder full = buildText();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        lineCount = countLines(full, width);
        if (lineCount <= limitLines) {
            show(full);
            return;
        }
        if (status == StatusType.STATUS_CONTRACT) {
            full.append("  ");
            appendToggle(full, TEXT_CONTRACT);
            show(full);
            return;
        }
        String suffix = ELLIPSIS + TEXT_EXPAND;
        int cut = cutIndex(full, width);
        while (cut > 0 && (full.charAt(cut - 1) == '\n'
                || countLines(new SpannableStringBuilder(full, 0, cut).append(suffix), width) > limitLines)) {
            cut--;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder(full, 0, cut);
        shown.append(ELLIPSIS);
        appendToggle(shown, TEXT_EXPAND);
        show(shown);
    }

    private void show(CharSequence text) {
        setText(text);
        shownText = getText();
    }

    private SpannableStringBuilder buildText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String text = content;
        if (needSelf) {
            Matcher m = SELF.matcher(text);
            int last = 0;
            while (m.find()) {
                sb.append(text, last, m.start());
                int start = sb.length();
                sb.append(m.group(1));
                sb.setSpan(new LinkSpan(LinkType.SELF, m.group(1), m.group(2)), start, sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                last = m.end();
            }
            sb.append(text, last, text.length());
        } else {
            sb.append(text);
        }
        if (linkClickListener != null) {
            String plain = sb.toString();
            // Each URL keeps its own text here. The library by default shows every web link as a
            // link icon and a fixed hint text in place of the address.
            markLinks(sb, plain, URL, LinkType.LINK_TYPE);
            markLinks(sb, plain, MENTION, LinkType.MENTION_TYPE);
        }
        if (otherSpans != null) {
            otherSpans.doOtherSpans(this, sb.toString(), sb);
        }
        if (imageText != null) {
            Drawable d = getContext().getDrawable(imageRes);
            if (d != null) {
                int size = (int) getTextSize();
                int w = d.getIntrinsicHeight() > 0 ? d.getIntrinsicWidth() * size / d.getIntrinsicHeight() : size;
                d.setBounds(0, 0, w, size);
                sb.append(" ");
                int start = sb.length();
                sb.append(imageText);
                sb.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), start, sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    private void markLinks(SpannableStringBuilder sb, String plain, Pattern pattern, LinkType type) {
        Matcher m = pattern.matcher(plain);
        while (m.find()) {
            if (sb.getSpans(m.start(), m.end(), LinkSpan.class).length == 0) {
                sb.setSpan(new LinkSpan(type, m.group(), null), m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private void appendToggle(SpannableStringBuilder sb, String label) {
        int start = sb.length();
        sb.append(label);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The toggle takes the TextView's link colour here. The library colours its expand
                // and contract texts with its own colours, which can be set.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout layoutOf(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
    }

    /** Lines the text takes at this width; without a width yet, its count of text lines. */
    private int countLines(CharSequence text, int width) {
        if (width > 0) {
            return layoutOf(text, width).getLineCount();
        }
        int lines = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines++;
            }
        }
        return lines;
    }

    /** End of the last line that fits in the limit. */
    private int cutIndex(CharSequence text, int width) {
        if (width > 0) {
            return layoutOf(text, width).getLineEnd(limitLines - 1);
        }
        int lines = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n' && ++lines == limitLines) {
                return i;
            }
        }
        return text.length();
    }

    private class LinkSpan extends ClickableSpan {
        private final LinkType type;
        private final String text;
        private final String selfContent;

        LinkSpan(LinkType type, String text, String selfContent) {
            this.type = type;
            this.text = text;
            this.selfContent = selfContent;
        }

        @Override
        public void onClick(View widget) {
            if (linkClickListener != null) {
                linkClickListener.onLinkClickListener(type, text, selfContent);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
