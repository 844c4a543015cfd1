/*
 * A Dialog that can carry one untyped tag plus any number of tags stored by string key. Both
 * setters return the dialog, so calls can be chained.
 */
package com.evratro.mvpbase.dialog;

import android.app.Dialog;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * describe：对话框基类，可附带一个标记对象或按 key 存放多个标记
 */
public class BaseDialog extends Dialog {

    protected Object tag;
    /**
     * Created on the first keyed setTag call, so dialogs that never use keys allocate no map.
     */
    private Map<String, Object> tags;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public BaseDialog setTag(String key, Object tag) {
        if (tags == null) {
            tags = new HashMap<>();
        }
        // A repeated key overwrites the earlier value.
        tags.put(key, tag);
        return this;
    }

    public Object getTag(String key) {
        // Returns null both for a missing key and when no keyed tag was ever set.
        return tags == null ? null : tags.get(key);
    }
}
