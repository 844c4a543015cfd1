package com.evratro.garlarel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SWHCEditor -> 图文编辑框
 * An edit box for a post: text with pictures on their own lines and inline faces. A picture is an
 * image span over its key (the key the caller maps to the uploaded address); a face is an image
 * span over its name, so it stays part of the text. getContentList() gives the post in order:
 * each block of text and each picture key as its own entry.
 */
public class SWHCEditor extends AppCompatEditText {

    /** insertBitmap type of a face: shown inline, read back as its name. */
    public static final int TYPE_FACE = 1;

    private static final Pattern P_BLOCK = Pattern.compile("<p>(.*?)</p>", Pattern.DOTALL);
    private static final Pattern P_IMG = Pattern.compile("<img[^>]*src=['\"]([^'\"]+)['\"][^>]*>");

    public SWHCEditor(Context context) {
        super(context);
    }

    public SWHCEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SWHCEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts the picture at path (a local file) at the cursor on its own line, under key.
     */
    public void insertBitmap(String path, String key) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Drawable drawable = bitmap != null ? new BitmapDrawable(getResources(), bitmap) : placeholder();
        insertPicture(drawable, key);
    }

    /**
     * Inserts a face (type {@link #TYPE_FACE}) inline at the cursor; any other type is inserted as a
     * picture on its own line. spanName is the text the span stands for.
     */
    public void insertBitmap(String spanName, Bitmap bitmap, int type) {
        if (bitmap == null) {
            return;
        }
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        if (type == TYPE_FACE) {
            int size = (int) getTextSize();
            drawable.setBounds(0, 0, size, size);
            SpannableString ss = new SpannableString(spanName);
            ss.setSpan(new EditorSpan(drawable, spanName, false), 0, spanName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            insertAtCursor(ss);
        } else {
            insertPicture(drawable, spanName);
        }
    }

    /**
     * Fills the editor from a saved draft ("&lt;p&gt;text&lt;/p&gt;&lt;p&gt;&lt;img src='url'/&gt;&lt;/p&gt;").
     * Each picture address is added to drafitImgs and mapped to itself in imgMap, and shown under that
     * address as its key.
     */
    public void initFromDrafit(String content, List<String> drafitImgs, Map<Object, String> imgMap) {
        setText("");
        if (content == null) {
            return;
        }
        Matcher block = P_BLOCK.matcher(content);
        boolean any = false;
        while (block.find()) {
            any = true;
            appendDraftPiece(block.group(1), drafitImgs, imgMap);
        }
        if (!any) {
            appendDraftPiece(content, drafitImgs, imgMap);
        }
        setSelection(getText() == null ? 0 : getText().length());
    }

    private void appendDraftPiece(String piece, List<String> drafitImgs, Map<Object, String> imgMap) {
        Matcher img = P_IMG.matcher(piece);
        if (img.find()) {
            String url = Html.fromHtml(img.group(1)).toString();
            drafitImgs.add(url);
            imgMap.put(url, url);
            setSelection(getText() == null ? 0 : getText().length());
            insertPicture(placeholder(), url);
        } else {
            Editable editable = getText();
            if (editable == null) {
                return;
            }
            String text = Html.fromHtml(piece).toString();
            if (editable.length() > 0 && editable.charAt(editable.length() - 1) != '\n') {
                editable.append('\n');
            }
            editable.append(text);
        }
    }

    /**
     * The post in order: the text between pictures (trimmed, empty blocks left out; faces as their
     * names) and each picture's key.
     */
    public List<String> getContentList() {
        List<String> list = new ArrayList<>();
        Editable editable = getText();
        if (editable == null) {
            return list;
        }
        EditorSpan[] spans = editable.getSpans(0, editable.length(), EditorSpan.class);
        List<EditorSpan> pictures = new ArrayList<>();
        for (EditorSpan span : spans) {
            if (span.picture) {
                pictures.add(span);
            }
        }
        EditorSpan[] sorted = pictures.toArray(new EditorSpan[0]);
        Arrays.sort(sorted, (a, b) -> editable.getSpanStart(a) - editable.getSpanStart(b));
        int pos = 0;
        for (EditorSpan span : sorted) {
            int start = editable.getSpanStart(span);
            addText(list, editable.subSequence(pos, start).toString());
            list.add(span.key);
            pos = editable.getSpanEnd(span);
        }
        addText(list, editable.subSequence(pos, editable.length()).toString());
        return list;
    }

    private void addText(List<String> list, String text) {
        String t = text.trim();
        if (!t.isEmpty()) {
            list.add(t);
        }
    }

    private void insertPicture(Drawable drawable, String key) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels / 2;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        int height = (w > 0 && h > 0) ? width * h / w : width / 2;
        drawable.setBounds(0, 0, width, height);
        SpannableString ss = new SpannableString(key);
        ss.setSpan(new EditorSpan(drawable, key, true), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable editable = getText();
        int start = Math.max(getSelectionStart(), 0);
        if (editable != null && start > 0 && editable.charAt(start - 1) != '\n') {
            insertAtCursor("\n");
        }
        insertAtCursor(ss);
        insertAtCursor("\n");
    }

    private void insertAtCursor(CharSequence text) {
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), text);
        setSelection(Math.min(start, end) + text.length());
    }

    private Drawable placeholder() {
        return new ColorDrawable(Color.LTGRAY);
    }

    /** An image span that remembers what it stands for, and whether it is a picture or a face. */
    static class EditorSpan extends ImageSpan {
        final String key;
        final boolean picture;

        EditorSpan(Drawable drawable, String key, boolean picture) {
            super(drawable);
            this.key = key;
            this.picture = picture;
        }
    }
}
