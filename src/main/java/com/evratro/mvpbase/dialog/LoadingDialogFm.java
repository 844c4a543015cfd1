/*
 * A loading dialog built in code as a vertically centred spinner with an optional text line
 * beneath it. It notes when its view was created so canClose can tell a caller whether the minimum
 * display time has passed. It also carries an integer tagSec that callers set and read.
 */
package com.evratro.mvpbase.dialog;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * describe：等待框，可带一行提示文字
 */
public class LoadingDialogFm extends DialogFragment {

    // 显示后至少停留的毫秒数
    private static final long MIN_SHOW_TIME = 300;

    private String msg;
    /**
     * An integer the caller attaches to the dialog. This class only stores it.
     */
    private int tagSec;
    private long showTime;

    public LoadingDialogFm() {
    }

    public LoadingDialogFm(String msg) {
        this.msg = msg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // uptimeMillis is unaffected by wall-clock changes, so the elapsed time in canClose cannot
        // jump.
        showTime = SystemClock.uptimeMillis();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(getContext()));
        // A null or empty message adds no TextView, leaving only the spinner.
        if (msg != null && msg.length() > 0) {
            TextView tv = new TextView(getContext());
            tv.setText(msg);
            layout.addView(tv);
        }
        return layout;
    }

    /**
     * False while the dialog has been showing for less than 300 ms.
     */
    public boolean canClose() {
        // Example: shown at 10000 ms and asked at 10200, 200 < 300 gives false, while at 10300 it
        // gives true. Before onCreateView runs, showTime is 0, so the result is true.
        return SystemClock.uptimeMillis() - showTime >= MIN_SHOW_TIME;
    }

    public int getTagSec() {
        return tagSec;
    }

    public void setTagSec(int tagSec) {
        this.tagSec = tagSec;
    }
}
