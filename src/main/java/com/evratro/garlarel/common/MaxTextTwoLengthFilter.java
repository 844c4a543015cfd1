package com.evratro.garlarel.common;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;

/**
 * Limits input to a length in which each non-ASCII character (e.g. Chinese) counts twice. Input
 * that would pass the limit is cut to what still fits and a toast says so.
 */
public class MaxTextTwoLengthFilter implements InputFilter {

    private final Context mContext;
    private final int mMax;

    public MaxTextTwoLengthFilter(Context context, int max) {
        this.mContext = context;
        this.mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 保留的原文长度（不含被替换的部分）
        int keep = getLength(dest.subSequence(0, dstart)) + getLength(dest.subSequence(dend, dest.length()));
        int left = mMax - keep;
        int i = start;
        while (i < end) {
            int len = getCharLength(source.charAt(i));
            if (left < len) {
                break;
            }
            left -= len;
            i++;
        }
        if (i == end) {
            return null;
        }
        ToastUtil.show(mContext, LgTools.getString("APP_InputMaxLength", "输入内容超出字数限制"));
        return source.subSequence(start, i);
    }

    private static int getLength(CharSequence text) {
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += getCharLength(text.charAt(i));
        }
        return length;
    }

    private static int getCharLength(char c) {
        return c < 128 ? 1 : 2;
    }
}
