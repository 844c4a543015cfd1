/*
 * Fragment base for pages: it inflates or builds the root view, binds ButterKnife unless told not
 * to, runs initView, and registers with EventBus to turn network, login, night-mode and language
 * events into overridable hooks. Most IBaseView calls, such as progress, toasts, push tag, sign-in
 * and token, are forwarded to the host BaseActivity and do nothing once the fragment is detached.
 * It also offers Gson caching keyed by string, a weakly held Handler feeding processMessage, and
 * timing of how long the page stays resumed, reported through reportFribase on each pause.
 */
package com.evratro.mvpbase.view.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.event.RefreshUiBean;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.utils.SwCacheTools;
import com.garlarel.modulelanguage.bean.EventLg;
import com.google.gson.Gson;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.MvpBaseFragment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：父类fragment。布局来自 getContentViewResId，ButterKnife 绑定后交给 initView；
 * 等待框、提示、跳转等交给宿主 BaseActivity。
 */
public abstract class BaseFragment<P extends BasePresenter> extends MvpBaseFragment<P> implements IBaseView {

    /**
     * Runtime class's simple name, also the key used by setCache(Object) and getCache(Type), so
     * two fragment classes with the same simple name share one cache entry.
     */
    public final String TAG = getClass().getSimpleName();
    protected Gson gson = new Gson();
    private SwCacheTools swCacheTools = new SwCacheTools();
    private Unbinder mBinder;
    /**
     * Set only by isKtGrammar, which must run before onCreateView for binding to be skipped.
     */
    private boolean ktGrammar;
    private MyHandler mHandler;
    /**
     * Zero until the first onResume.
     */
    private long startTime = 0;
    /**
     * The host activity's context, set in onAttach.
     */
    protected Context mContext;
    /**
     * The root view built in onCreateView.
     */
    protected View contentView;

    /**
     * A negative value means the view comes from getContentView; any other value is inflated as a
     * layout resource.
     */
    public abstract int getContentViewResId();

    /**
     * Called from onViewCreated with the root view after ButterKnife binding; the returned view is
     * not used there.
     */
    public abstract View initView(View rootView, Bundle savedInstanceState);

    /**
     * Kotlin subclasses use synthetic views, so ButterKnife is not bound for them.
     */
    public void isKtGrammar() {
        ktGrammar = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int resId = getContentViewResId();
        // No layout resource (-1): the fragment builds its view in getContentView.
        View rootView = resId < 0 ? getContentView() : inflater.inflate(resId, container, false);
        contentView = rootView;
        // With binding skipped mBinder stays null, which onDestroyView relies on.
        if (!ktGrammar) {
            mBinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    /**
     * The view of a fragment whose getContentViewResId() is -1.
     */
    public View getContentView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        // Registered once the view is built, so sticky tab events reach a page that can load.
        if (!EventBus.getDefault().isRegistered(this)) {
            // The check matters because onViewCreated runs again each time the view is rebuilt
            // while unregistering waits for onDestroy; between onDestroyView and a rebuilt view
            // the fragment keeps receiving events, so hooks must not assume views exist.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Milliseconds since the last onResume.
        reportFribase(System.currentTimeMillis() - startTime);
    }

    /**
     * Hook for the stay time measured in onPause; e.g. resumed at 10000 ms and paused at 13500 ms
     * reports 3500. Does nothing by default.
     */
    public void reportFribase(long stayTime) {

    }

    /**
     * Milliseconds since the last onResume.
     */
    public long visiableTime() {
        // Before any onResume startTime is 0, so this returns the current epoch time in
        // milliseconds.
        return System.currentTimeMillis() - startTime;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinder != null) {
            mBinder.unbind();
            // Cleared so a later onDestroyView does not unbind again, which ButterKnife rejects
            // with an exception.
            mBinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mHandler != null) {
            // Drops every queued message and callback so processMessage is not reached after
            // destroy; nulling the field lets getHandler build a new handler if called again.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    public BaseActivity getBaseActivity() {
        // Returns null when detached; the host must be a BaseActivity, otherwise the cast throws
        // ClassCastException.
        return (BaseActivity) getActivity();
    }

    // 获取网络
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(NetWorkStatu e) {
        dealNetWorkStatu(e);
    }

    public void dealNetWorkStatu(NetWorkStatu e) {
    }

    /**
     * Hook for login events from onEventBusCom: isRefresh is true for code 101 and false for 100;
     * other codes never reach it.
     */
    public void loginListener(boolean isRefresh, EventEntity event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCom(EventEntity event) {
        // 101 刷新, 100 退出登录
        if (event.getCode() == 101) {
            loginListener(true, event);
        } else if (event.getCode() == 100) {
            loginListener(false, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshUiBean event) {
        // Uses instanceof rather than getBaseActivity, so a detached fragment or a different host
        // reports day mode (false) instead of throwing.
        BaseActivity activity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
        nightModelListener(activity != null && activity.isNightModel());
    }

    /**
     * Language switched (LanguageManager posts EventLg): the host BaseActivity re-translates the
     * view tree; fragments override refreshFont to reload their own texts or data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageEvent(EventLg event) {
        refreshFont();
    }

    public void refreshFont() {

    }

    /**
     * A channel list changed in the channel editor (result 1002 through MainActivity): data is its
     * JSON, current the tapped channel. Fragments with channel tabs override it.
     */
    public void refreshChannelSort(String data, String current) {

    }

    @Override
    public void nightModelListener(boolean isNightModel) {

    }

    /**
     * Receives messages sent through sendMessage or getHandler, on the looper of the thread that
     * first called getHandler.
     */
    public void processMessage(Message msg) {

    }

    /**
     * Holds the fragment weakly, so queued messages do not keep a destroyed fragment alive.
     */
    public static class MyHandler extends Handler {
        private WeakReference<BaseFragment> mWeakReference;

        public MyHandler(BaseFragment fragment) {
            mWeakReference = new WeakReference<BaseFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the fragment has been collected, the message is dropped.
            BaseFragment fragment = mWeakReference.get();
            if (fragment != null) {
                fragment.processMessage(msg);
            }
        }
    }

    public MyHandler getHandler() {
        if (mHandler == null) {
            mHandler = new MyHandler(this);
        }
        return mHandler;
    }

    @Override
    public void sendMessage(int what, Object object) {
        // Takes a pooled Message; callable from any thread, with delivery on the handler's looper.
        Message message = getHandler().obtainMessage();
        message.what = what;
        message.obj = object;
        getHandler().sendMessage(message);
    }

    @Override
    public void setCache(String CacheKey, Object obj) {
        // Objects are stored as Gson JSON; reading back needs the matching Type, e.g. a
        // TypeToken's getType() for a generic list.
        swCacheTools.setCache(CacheKey, gson.toJson(obj));
    }

    @Override
    public void setCache(Object obj) {
        swCacheTools.setCache(TAG, gson.toJson(obj));
    }

    @Override
    public <T> T getCache(String CacheKey, Type type) {
        return gson.fromJson(swCacheTools.getCache(CacheKey), type);
    }

    @Override
    public <T> T getCache(Type type) {
        return gson.fromJson(swCacheTools.getCache(TAG), type);
    }

    public void showProgress() {
        if (getBaseActivity() != null) {
            getBaseActivity().showProgress();
        }
    }

    @Override
    public void showProgress(String err) {
        if (getBaseActivity() != null) {
            getBaseActivity().showProgress(err);
        }
    }

    @Override
    public void showProgress(int msgId) {
        // getString needs the fragment attached, so unlike the String overload this throws when
        // detached instead of doing nothing.
        showProgress(getString(msgId));
    }

    @Override
    public void showProgress(boolean isShow, String msg) {
        if (getBaseActivity() != null) {
            getBaseActivity().showProgress(isShow, msg);
        }
    }

    @Override
    public void showProgress(String msg, int num) {
        if (getBaseActivity() != null) {
            getBaseActivity().showProgress(msg, num);
        }
    }

    @Override
    public void hideProgress() {
        if (getBaseActivity() != null) {
            getBaseActivity().hideProgress();
        }
    }

    @Override
    public void setProgressCancelListener(DialogInterface.OnCancelListener listener) {

    }

    @Override
    public void showToast(String text) {
        if (getBaseActivity() != null) {
            getBaseActivity().showToast(text);
        }
    }

    @Override
    public void showToast(int msgId) {
        showToast(getString(msgId));
    }

    @Override
    public void openPage(Class jumpClass) {
        openPage(new Intent(getContext(), jumpClass));
    }

    @Override
    public void openPage(Intent startIntent) {
        startActivity(startIntent);
    }

    @Override
    public void openPageForResult(Intent startIntent, int reqCode) {
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with reqCode.
        startActivityForResult(startIntent, reqCode);
    }

    @Override
    public void close() {
        // Finishes the whole host activity, not just this fragment.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void layoutBack() {

    }

    @Override
    public void setPushTAG() {
        if (getBaseActivity() != null) {
            getBaseActivity().setPushTAG();
        }
    }

    @Override
    public void setSingin(Boolean bl) {
        if (getBaseActivity() != null) {
            getBaseActivity().setSingin(bl);
        }
    }

    public Boolean isSingIN() {
        return getBaseActivity() != null && getBaseActivity().isSingIN();
    }

    public void openLoginActivity() {// 跳转登录页
        GarlaRelManager.getLoginManager().openLoginActivity();
    }

    public void OpenLoginActivity(Class<?> targetClass) {
        GarlaRelManager.getLoginManager().openLoginActivity(targetClass);
    }

    public boolean isLoginToLoginUI() {
        return getBaseActivity() != null && getBaseActivity().isLoginToLoginUI();
    }

    @Override
    public String getToken() {
        return getBaseActivity() != null ? getBaseActivity().getToken() : null;
    }

    @Override
    public Boolean getNoNetworkkey(int code) {
        // Same codes as BaseActivity: 99994 to 99999 mean no network.
        return code >= 99994 && code <= 99999;
    }

    @Override
    public void hideSoftInput(IBinder token, InputMethodManager m) {
        // A null token, as from a view not attached to a window, is ignored; m must not be null.
        if (token != null) {
            m.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        return getBaseActivity() != null && getBaseActivity().isShouldHideInput(v, event);
    }

    public Context getApplicationContext() {
        // mContext is never cleared, so this still works after detach and is null only before the
        // first onAttach.
        return mContext != null ? mContext.getApplicationContext() : null;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
