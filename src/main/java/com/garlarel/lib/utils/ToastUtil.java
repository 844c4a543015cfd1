package com.garlarel.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garlarel.lib.BaseManager;

/**
 * Toast 工具类. Callers may be on a background thread (network error handlers): the toast is then
 * shown from the main thread.
 */
public class ToastUtil {
    private static Toast mToast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(Context context, String msg) {
        shwoToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * A duration of 1 (Toast.LENGTH_LONG) shows a long toast; any other value a short one.
     */
    public static void show(String msg, int duration) {
        shwoToast(BaseManager.getInstance().getContext(), msg,
                duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        shwoToast(BaseManager.getInstance().getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        shwoToast(BaseManager.getInstance().getContext(), msg, Toast.LENGTH_LONG);
    }

    public static void shwoToast(Context context, String msg, int duration) {
        if (context == null || msg == null || msg.isEmpty()) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> shwoToast(context, msg, duration));
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    /**
     * Reuses one toast, so the same message shown many times in a row stays a single toast.
     */
    public static void shwoToastSame(String msg) {
        Context context = BaseManager.getInstance().getContext();
        if (context == null || msg == null || msg.isEmpty()) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> shwoToastSame(msg));
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }
}
