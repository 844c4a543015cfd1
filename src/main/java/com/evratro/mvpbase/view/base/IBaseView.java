/*
 * Contract for common page features: caching, progress dialogs, toasts, navigation, soft-keyboard
 * handling, login state and messaging; BaseFragment implements it and forwards most calls to its
 * host BaseActivity.
 */
package com.evratro.mvpbase.view.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evratro.mvpbase.view.BaseView;

import java.lang.reflect.Type;

/**
 * describe：页面公共能力（缓存、等待框、提示、跳转、键盘、登录状态）
 */
public interface IBaseView extends BaseView {

    void setCache(String CacheKey, Object obj);

    /**
     * Stores under the implementation's default key; BaseFragment uses its class's simple name.
     */
    void setCache(Object obj);

    <T> T getCache(String CacheKey, Type type);

    <T> T getCache(Type type);

    void showProgress(String err);

    void showProgress(int msgId);

    void showProgress(boolean isShow, String msg);

    void showProgress(String msg, int num);

    void hideProgress();

    void setProgressCancelListener(DialogInterface.OnCancelListener listener);

    void showToast(String text);

    void showToast(int msgId);

    void openPage(Class jumpClass);

    void openPage(Intent startIntent);

    void openPageForResult(Intent startIntent, int reqCode);

    void close();

    void layoutBack();

    void setPushTAG();

    void setSingin(Boolean bl);

    String getToken();

    /**
     * True when the code means no network; BaseFragment treats 99994 to 99999 that way.
     */
    Boolean getNoNetworkkey(int code);

    void hideSoftInput(IBinder token, InputMethodManager m);

    boolean isShouldHideInput(View v, MotionEvent event);

    Context getContext();

    /**
     * BaseFragment delivers the message to processMessage through its handler.
     */
    void sendMessage(int what, Object object);

    void nightModelListener(boolean isNightModel);
}
