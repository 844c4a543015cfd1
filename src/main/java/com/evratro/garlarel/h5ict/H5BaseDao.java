/*
 * Base for the H5 bridge helpers. It looks up the foreground activity from ActivityManager and
 * shows or hides a single loading dialog on it. Subclasses call showProgress and hideProgress
 * around their work, and both methods share the loading field.
 */
package com.evratro.garlarel.h5ict;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.garlarel.lib.utils.click.AntiShakeUtil2;
import com.evratro.mvpbase.dialog.LoadingDialogFm;
import com.evratro.mvpbase.ActivityManager;

public class H5BaseDao {
    protected Activity activity;

    /**
     * Re-reads the foreground activity on every call and caches it in the field, which
     * showProgress then reads.
     */
    protected Activity getActivity() {
        activity = ActivityManager.getInstance().currentActivity();
        return activity;
    }
    protected LoadingDialogFm loading;

    protected void showProgress(String msg) {
        getActivity();
        // LoadingDialogFm is shown through the support fragment manager, so other activity types
        // get no dialog.
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        // 关闭之前的加载框
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
        // The previous dialog is already closed at this point, so returning here leaves no dialog
        // showing.
        if (AntiShakeUtil2.check()) {
            return;
        }
        // 打开新的消息
        loading = new LoadingDialogFm(msg);
        try {
            // 允许点击取消加载框
            loading.setCancelable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loading.show(((AppCompatActivity) activity).getSupportFragmentManager(), "");
    }


    protected void hideProgress() {
        try {
            if (loading!=null){
                loading.dismiss();
                loading = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
