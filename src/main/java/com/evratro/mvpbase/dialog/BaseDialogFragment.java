/*
 * Base for dialog fragments. A subclass names its layout, and onCreateView inflates it, lets
 * initData bind it, and wires an optional close button to dismiss. onStart gives the window a
 * transparent background and a gravity chosen from getLocation, then calls resize if a view
 * exists. getData and setData let a caller attach one object to the dialog and read it back later.
 */
package com.evratro.mvpbase.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * describe：弹框基类。子类给出布局、关闭按钮 id 和位置 (TOP/CENTER/BOTTM/RIGHT)，
 * 在 initData 里初始化视图，在 resize 里调整大小。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public static final String TOP = "TOP";
    public static final String CENTER = "CENTER";
    public static final String BOTTM = "BOTTM";
    public static final String RIGHT = "RIGHT";

    // 调用方附带的数据（例如打开对话框的列表项），在回调里取回
    private Object data;

    /**
     * Must return a valid layout resource, otherwise inflation in onCreateView fails.
     */
    public abstract int getContentViewResId();

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Override to bind views. Returning null falls back to the inflated view.
     */
    public View initData(View view) {
        return view;
    }

    /**
     * 关闭按钮的 id，0 表示没有。
     */
    public int getCloseBtnId() {
        return 0;
    }

    public String getLocation() {
        return CENTER;
    }

    /**
     * Called from onStart once the view sits in the dialog window.
     */
    public void resize() {
    }

    public void show(FragmentActivity activity) {
        // The subclass's simple name is used as the fragment tag, so every instance of one
        // subclass shares the same tag.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the host activity as the views' context: views inside a dialog (ReportListLayout
        // in ReportDialogFm) cast their context to the activity.
        View view = LayoutInflater.from(requireActivity()).inflate(getContentViewResId(), container, false);
        // initData binds the views first: a subclass may read its close button id from a bound view.
        View result = initData(view);
        // The button is searched in the inflated layout, not in initData's result, so it has to be
        // part of the original layout.
        if (getCloseBtnId() != 0) {
            View closeBtn = view.findViewById(getCloseBtnId());
            if (closeBtn != null) {
                closeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
        return result != null ? result : view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                String location = getLocation();
                // The constant is on the left of equals, so a null location does not throw and
                // falls through to CENTER.
                if (TOP.equals(location)) {
                    params.gravity = Gravity.TOP;
                } else if (BOTTM.equals(location)) {
                    params.gravity = Gravity.BOTTOM;
                } else if (RIGHT.equals(location)) {
                    params.gravity = Gravity.RIGHT;
                } else {
                    params.gravity = Gravity.CENTER;
                }
                // setAttributes applies the changed gravity to the window.
                window.setAttributes(params);
            }
        }
        // Skipped when onCreateView returned no view, so resize can assume the layout exists.
        if (getView() != null) {
            resize();
        }
    }
}
