/*
 * Base screen for the app's MVP pages: it wraps each page's layout in a shared frame and wires
 * view binding, EventBus, a loading dialog with a timeout, soft-keyboard hiding, a JSON cache, and
 * language and skin refresh. onCreate fixes the order of setup: status bar colour, initView and
 * setContentView, the back button and bindings, EventBus registration, initData, showUI, the
 * navigation-bar hook, then an offline check. The loading dialog, its Timer_Task and the
 * weak-referenced MyHandler share state: the timer is built on this page's handler, and the
 * handler's message 400 either extends the dialog once for 30 seconds or closes it. Subclasses
 * override the empty hooks, such as dealNavBar, reportFribase, loginListener and
 * nightModelListener.
 */
package com.evratro.mvpbase.view.base;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.garlarel.lib.bean.h5.H5PageStateEvent;
import com.garlarel.lib.bean.share.IntegralStatus;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.event.EventEntity;
import com.garlarel.lib.event.RefreshUiBean;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.manager.share.HttpDailyGiveListener;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.NetworkUtils;
import com.garlarel.lib.utils.SwCacheTools;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.lib.utils.click.AntiShakeUtil2;
import com.garlarel.modulelanguage.LanguageManager;
import com.garlarel.modulelanguage.bean.EventLg;
import com.garlarel.modulelanguage.impl.LgTools;
import com.garlarel.timer.Timer_Task;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evratro.mvpbase.BaseMvpManager;
import com.evratro.mvpbase.R;
import com.evratro.mvpbase.dialog.LoadingDialogFm;
import com.evratro.mvpbase.eventbus.HideKeyboardEvent;
import com.evratro.mvpbase.mvputils.NavigationBarInfo;
import com.evratro.mvpbase.mvputils.status.StatusCompat;
import com.evratro.mvpbase.presenter.BasePresenter;
import com.evratro.mvpbase.view.MvpBaseActivity;
import com.evratro.mvpbase.view.widget.HorizontalCommonMenu;
import com.zackratos.ultimatebarx.ultimatebarx.UltimateBarX;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

/**
 * P is the presenter type handed up to MvpBaseActivity; the IBaseView methods are implemented here
 * so every page gets the same dialog, toast, cache and navigation behaviour.
 */
public abstract class BaseActivity<P extends BasePresenter> extends MvpBaseActivity<P>
		implements IBaseView {

    /**
     * Set only when initView returns a non-zero layout, so it stays null for pages without a
     * layout; onDestroy checks for that.
     */
    protected Unbinder mBinder;

    /**
     * Returns the page's layout resource id; returning 0 skips setContentView, the back button and
     * view binding.
     */
    public abstract int initView(Bundle savedInstanceState);

    /**
     * Runs after the layout is set and EventBus is registered, so events posted from here already
     * reach this page's subscribers.
     */
    public abstract void initData(Bundle savedInstanceState);
    private View layoutBack;
	/**
	 * Created on the first timed showProgress call and reused afterwards; hideProgress stops it.
	 */
	private Timer_Task loadingTimer;
	/**
	 * Also used as the default cache key, so every instance of the same page class shares one
	 * cached entry.
	 */
	public final String TAG = getClass().getSimpleName();
	protected Gson gson = new Gson();
	/**
	 * One loading dialog per activity. Showing or hiding it from one page does not affect any
	 * other page.
	 */
	private LoadingDialogFm loading;
	/**
	 * Created lazily by getHandler; the send methods other than sendHandlerMessageDelayed only
	 * post when it already exists.
	 */
	private MyHandler mHandler;
	private SwCacheTools swCacheTools = new SwCacheTools();
	/**
	 * Called by MyHandler for every message it receives, before its built-in handling of code 400.
	 */
	protected void processMessage(Message msg) {

    }

	/**
	 * Bundle key under which the fragment state is saved.
	 */
	private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// With the key removed, the fragment manager finds no fragment state to restore when the
		// page is recreated; subclasses return false from clearFragmentsTag to keep it.
		if (outState != null && clearFragmentsTag()) {
			outState.remove(BUNDLE_FRAGMENTS_KEY);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Also stripped on the way in, so a bundle saved before this rule took effect cannot bring
		// fragments back either.
		if (savedInstanceState != null && clearFragmentsTag()) {
			savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
		}
		setStatusBarColor();
		try {
			int layoutResID = initView(savedInstanceState);// 获取当前页面的布局
			// A layout id of 0 means the page builds its UI another way.
			if (layoutResID != 0) {
				setContentView(layoutResID);
				// Must follow setContentView, since it looks the back view up in the new content.
				layoutBack();// 返回事件
				// Binding after setContentView lets ButterKnife find the views now nested inside
				// the base frame.
				mBinder = ButterKnife.bind(this);
				try {
					getSupportActionBar().hide();// 去掉顶把上部
				} catch (Exception e) {

				}
			}
		} catch (Exception e) {
			// Inflate failures are rethrown so a broken layout crashes at once; any other
			// exception from this block is swallowed.
			if (e instanceof InflateException) {
				throw e;
			}
		}

		// 注册eventBus消息通知
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// showUI comes right after, so pages can split data setup from work that needs the
		// finished UI.
		initData(savedInstanceState);
		showUI();
		try {
			// A failure while reading the navigation bar is only logged, so dealNavBar is then
			// simply not called.
			boolean isSoftShowing = NavigationBarInfo.hasNavBar2(this);

			dealNavBar(isSoftShowing, UltimateBarX.getNavigationBarHeight());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Calls the network handler directly instead of posting, so an offline start hides any
		// progress at once.
		if (!NetworkUtils.isConnected()) {
			Event(new NetWorkStatu(1));
		}
	}

	/**
	 * Hook for pages that lay out around the navigation bar; receives whether one is shown and its
	 * height.
	 */
	public void dealNavBar(boolean hasNavbar,int navHeight){

	}

	/**
	 * Called once from onCreate, right after initData, when the page's layout and data setup are
	 * done. Pages that start work only once their UI is up override this.
	 */
	public void showUI() {

	}

	private View main;
	/**
	 * Every page layout is placed inside activity_base, so baseRl is the common parent for all
	 * pages.
	 */
	public void setContentView(int layoutResID) {

		super.setContentView(R.layout.activity_base);

		// Inflated with no parent, so the page root's own layout params are replaced by the
		// full-size params below.
		main = LayoutInflater.from(getContext()).inflate(layoutResID,null);

		ViewGroup baseRl = findViewById(R.id.baseRl);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		baseRl.addView(main, params);

		// Runs refreshFont and configures any SmartRefreshLayout once the page's views exist.
		traverseViewGroup(main);
	}

	/**
	 * Default true drops saved fragment state; see onSaveInstanceState.
	 */
	protected boolean clearFragmentsTag() {
		return true;
	}

	public void setStatusBarColor() {
		try {

			// Reads the title bar colour through the skin resources, so the active skin's colour
			// is used.
			StatusCompat.setStatusBarColor(this, SkinCompatResources.getColor(getContext(), R.color.title_bar_bg));
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * True once the page is finishing or destroyed; callbacks check it before touching the UI.
	 */
	public boolean isDisabledView() {
		return isDestroyed() || isFinishing();
	}

	/**
	 * Stores the object as JSON; the two getCache overloads read it back with gson using the given
	 * Type.
	 */
	@Override
	public void setCache(String CacheKey, Object obj) {
		swCacheTools.setCache(CacheKey, gson.toJson(obj));
	}// 设置缓存

	@Override
	public void setCache(Object obj) {
		swCacheTools.setCache(TAG, gson.toJson(obj));
	}// 设置缓存


	@Override
	public <T> T getCache(String CacheKey, Type type) {

		// Gson returns null for a null string, so a missing entry yields null rather than an
		// exception.
		return gson.fromJson(swCacheTools.getCache(CacheKey), type);

	}// 获取缓存

	@Override
	public <T> T getCache(Type type) {
		return gson.fromJson(swCacheTools.getCache(TAG), type);
	}// 获取缓存

	/**
	 * Time of the latest onResume in milliseconds; onPause measures the visible interval from it.
	 */
	private long startTime = 0;
	@Override
	protected void onResume() {
		super.onResume();

		startTime = System.currentTimeMillis();

	}

	public void reportFribase(long stayTime){

	}

	@Override
	protected void onPause() {
		super.onPause();


		// Example: resumed at 10,000 ms and paused at 25,000 ms gives a stay time of 15,000 ms.
		reportFribase(System.currentTimeMillis()-startTime);

	}

	/**
	 * Empty subscriber for String events.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(String e) {
	}

	// 退出登录后清除用户数据
	public void clearUser() {

	}

	// 获取网络
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(NetWorkStatu e) {
		// Subclasses react first, then the shared handling below runs.
		dealNetWorkStatu(e);
		// Passes true when the connection is lost, which makes showNetWorkStatu hide any loading
		// dialog.
		showNetWorkStatu(!e.isNetWorkConn());
		if (e.isNetWorkConn()){
			// Language setup is re-run each time a connected status arrives.
			LanguageManager.Companion.init();// 获取语言,并设置语言
		}
	}

	public void dealNetWorkStatu(NetWorkStatu e) {
	}

	private void showNetWorkStatu(boolean flag) {
		if (flag) {
			hideProgress();
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	// 隐藏键盘
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only the finger-up action is examined, so a drag does not hide the keyboard until it
		// ends.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			dealSoftKeyBoard(event);
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Keyboard-hiding event is posted on every finger-up, whether or not the keyboard was hidden
	 * here.
	 */
	public void dealSoftKeyBoard(MotionEvent event) {
		// 隐藏软键盘
		View v = getCurrentFocus();
		if (isShouldHideInput(v, event)) {
			hideSoftKeyBoard(v);
		}
		EventBus.getDefault().post(new HideKeyboardEvent(event));
	}

	// 隐藏软键盘
	public void hideSoftKeyBoard(View v) {
		// 隐藏软键盘
		InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Only reached with an EditText, because isShouldHideInput is false for any other view,
		// including a null focus.
		hideSoftInput(v.getWindowToken(), m);
	}

	/**
	 * Signed-in users get the daily points request; other users get the not-logged-in dialog
	 * instead.
	 */
	public void BonusPoints(String keyName, int resultIntegralStatus, FragmentActivity context) {
		if (isSingIN()) {
			GarlaRelManager.getShareManager().integralDailyGive(2, resultIntegralStatus, keyName, new HttpDailyGiveListener() {

				@Override
				public void onSuccess(ResponseResult<IntegralStatus> result) {
					if (result == null) {
						return;
					}
					if (result.isSuccess()) {
						IntegralStatus integralStatus = result.getData();
						// Only status 1 shows the points dialog, and only while the page is still
						// alive.
						if (integralStatus.getStatus() == 1) {

							if (isDisabledView()) {

								return;
							}
							GarlaRelManager.getShareManager().showIntegralDialogFm(integralStatus.getIntegral());

						}

						// Posted after any successful response, whatever its status.
						EventBus.getDefault().post(new H5PageStateEvent(0));
					}

				}

				@Override
				public void onFailure(int responseCode, String responseMessage) {

				}
			});

		} else {
			GarlaRelManager.getLoginManager().openIntegralNotLoginDialog(resultIntegralStatus, keyName);
		}
	}

	// 设置TAG
	@Override
	public void setPushTAG() {

		// The stored token is used as the push tag for this device.
		String u_id = SPfUtil.getInstance().getString("TOKEN");
		GarlaRelManager.getPushManager().registerPushTag(u_id, BaseMvpManager.getInstance().getContext());
	}

	// 是否保持登录状态
	@Override
	public void setSingin(Boolean bl) {
		// isSingIN does not read this preference; it asks the user info manager.
		SPfUtil.getInstance().setBoolean("ISSINGIN", bl);
	}

	// 获取否保持登录状态
	public Boolean isSingIN() {
		return GarlaRelManager.getUserInfoManager().isSingIN();
	}

	// 获取token
	@Override
	public String getToken() {
		return SPfUtil.getInstance().getString("TOKEN");
	}

	@Override
	public Boolean getNoNetworkkey(int code) {
		// 这些错误码视为断网
		switch (code) {
			// Codes 99994 to 99999 are treated as no network; every other code returns false.
			case 99994:
				return true;
			case 99995:
				return true;
			case 99996:
				return true;
			case 99997:
				return true;
			case 99998:
				return true;
			case 99999:
				return true;
			default:
				return false;
		}

	}

	// 隐藏键盘
	@Override
	public void hideSoftInput(IBinder token, InputMethodManager m) {
		// A view that is not attached to a window has no token, so nothing is hidden.
		if (token != null) {
			m.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	// 判断键盘位置
	@Override
	public boolean isShouldHideInput(View v, MotionEvent event) {
		// Non-EditText focus, including null, never asks for the keyboard to be hidden.
		if (v instanceof EditText) {
			int[] leftTop = { 0, 0 };
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// The bounds test is strict: with left 100 and width 200, right is 300, so a touch at
			// x 300 counts as outside and returns true.
			if ((event.getX() > left && event.getX() < right) && (event.getY() > top && event.getY() < bottom)) {
				// 点击EditText的事件，忽略它。
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Default timeout for a loading dialog without a message is 13 seconds.
	 */
	public void showProgress() {
		showProgress("", 13);
	}// 不显示信息的等待页

	@Override
	public void showProgress(String err) {
		// A dialog with a message waits 15 seconds before the timer fires.
		showProgress(err, 15);
	}// 显示err信息的等待页

	@Override
	public void showProgress(int msgId) {
		showProgress(getString(msgId));
	}

	/**
	 * Any open dialog is dismissed first, so at most one loading dialog exists per page.
	 */
	@Override
	public synchronized void showProgress(boolean isShow, String msg) {

		if (loading != null) {
			loading.dismiss();
			loading = null;
		}


		// When the anti-shake check returns true, the old dialog is already gone and no new one is
		// shown.
		if (AntiShakeUtil2.check()) {
			return;
		}

		loading = new LoadingDialogFm(msg);

		try {
			if (ActivityManager.isUserAMonkey()) {
				loading.setCancelable(true);
			} else {
				loading.setCancelable(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Shown through the fragment manager with an empty tag.
		loading.show(getSupportFragmentManager(), "");


	}// 等待页状态控制

	@Override
	public void hideProgress() {
		try {
			// Stopping the timer first prevents a later timeout message from reshowing the dialog.
			if (loadingTimer != null) {

				loadingTimer.stopTimer();
			}
			if (loading != null) {
				// A dialog that cannot close yet is dismissed 300 ms later through the handler,
				// using whatever this page's field holds at that moment.
				if (!loading.canClose()) {
					getHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								if (loading != null) {
									loading.dismiss();
									loading = null;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					}, 300);
				} else {
					// Dialogs that may close are dismissed at once and the field cleared.
					loading.dismiss();
					loading = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}// 隐藏loading

	// 设置 超时时间
	@Override
	public synchronized void showProgress(String msg, int num) {
		try {
			showProgress(true, msg);
			if (num > 0) {
				if (loadingTimer == null) {
					// The timer gets this page's handler and 400, the code MyHandler handles; it
					// is created once with the first call's num and afterwards only restarted.
					loadingTimer = new Timer_Task(getHandler(), 400, ((long) num) * 1000, null, 1);
				}
				loadingTimer.startTimer();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 添加Dialog加载点击事件
	@Override
	public void setProgressCancelListener(DialogInterface.OnCancelListener listener) {

	}

	/**
	 * Dismisses a dialog that is already showing before showing it again; a null dialog is
	 * ignored.
	 */
	public void showDialog(Dialog dialog) {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog.show();
		}
	}

	// 显示toast
	private Toast toast;

	@Override
	public void showToast(String text) {
		// Toasts are skipped once the page is finishing.
		if (!isFinishing()) {
			ToastUtil.shwoToast(this, text, Toast.LENGTH_SHORT);
		}

	}

	@Override
	public void showToast(int msgId) {
		showToast(getString(msgId));
	}

	@Override
	public void openPage(Class jumpClass) {

		// Builds an explicit intent to the class and reuses openPage(Intent).
		Intent startIntent = new Intent(this, jumpClass);
		openPage(startIntent);
	}// 跳转页面

	@Override
	public void openPage(Intent startIntent) {
		startActivity(startIntent);
	}

	@Override
	public void openPageForResult(Intent startIntent, int reqCode) {

		startActivityForResult(startIntent, reqCode);
	}

	@Override
	public void close() {
		this.finish();
	}//finish当前页面

	@Override
	public void layoutBack() {// 布局返回--在配置文件写按钮id
		try {
			// The id is looked up by name at runtime, so any layout containing a view with id
			// layoutBack gets the back action.
			layoutBack = findViewById(getResources().getIdentifier("layoutBack", "id", getPackageName()));
			if (layoutBack != null) {
				layoutBack.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finishThisPage();
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	// 点击layoutBack调用
	protected void finishThisPage() {
		this.finish();

	}

	@Override
	public void onDestroy() {
		// Unregisters EventBus, drops pending handler callbacks and messages, unbinds views, then
		// closes the loading dialog; any exception is only logged.
		try {
			super.onDestroy();
			// 取消注册eventBus消息
			if (EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().unregister(this);
			}
			// Removing pending callbacks also drops the delayed hide and timer messages queued for
			// this page.
			if (mHandler != null) {
				mHandler.removeCallbacksAndMessages(null);
				// 解除引用
				mHandler = null;
			}
			if (mBinder != null) {
				mBinder.unbind();
			}
			if (toast != null) {
				// 解除引用
				toast.cancel();
				toast = null;
			}

			hideProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static with a weak reference, so queued messages do not keep a destroyed page in memory.
	 */
	public static class MyHandler extends Handler {
		private WeakReference<BaseActivity> mWeakReference;

		public MyHandler(BaseActivity activity) {
			mWeakReference = new WeakReference<BaseActivity>(activity);

		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Messages arriving after the page has been collected are ignored.
			BaseActivity weakReferenceObj = mWeakReference.get();
			if (weakReferenceObj != null) {
				weakReferenceObj.processMessage(msg);
				switch (msg.what) {
					// Timeout of the loading dialog: the first time the dialog is reshown for 30
					// seconds and marked 2; the next time, the marked dialog is closed and an
					// empty toast shown.
					case 400:
						try {

							if (weakReferenceObj.loading != null) {

								if (weakReferenceObj.loading.getTagSec() == 2) {
									weakReferenceObj.loading.dismiss();
									weakReferenceObj.loading = null;
									if (weakReferenceObj != null) {
										weakReferenceObj.showToast("");
									}
								} else {
									if (weakReferenceObj != null) {
										weakReferenceObj.showProgress("", 30);
									}
									// Applies to the new dialog, because showProgress has just
									// replaced loading.
									weakReferenceObj.loading.setTagSec(2);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();

						}
						break;

					default:
						break;
				}

			}

		}
	};

	/**
	 * Creates the handler on first use; the timer and delayed hides obtain it through here.
	 */
	public MyHandler getHandler() {
		if (mHandler == null) {
			mHandler = new MyHandler(this);
		}
		return mHandler;
	}

	@Override
	public void sendMessage(int what, Object object) {
		// Nothing is sent until something has called getHandler.
		if (mHandler != null) {
			Message message = mHandler.obtainMessage();
			message.what = what;
			message.obj = object;
			mHandler.sendMessage(message);

		}
	}

	/**
	 * Logs instead of sending when no handler has been created yet.
	 */
	public void sendHandlerMessage(int codeMsg) {
		Message message = Message.obtain();
		message.what = codeMsg;
		if (mHandler != null) {
			mHandler.sendMessage(message);
		} else {
			LogUtil.i(TAG, "baseHandler为空");
		}
	}

	public void sendHandlerMessageDelayed(int codeMsg, Object obj, long delayed) {
		// Creates the handler first, so this method sends even if no handler existed before.
		getHandler();
		Message message = Message.obtain();
		message.what = codeMsg;
		message.obj = obj;
		if (mHandler != null) {
			mHandler.sendMessageDelayed(message, delayed);
		} else {
			LogUtil.i(TAG, "baseHandler为空");
		}
	}

	public void sendEmptyHandlerMessageDelayed(int codeMsg, long delayed) {
		// Like sendHandlerMessage, this only logs when no handler exists yet.
		if (mHandler != null) {
			mHandler.sendEmptyMessageDelayed(codeMsg, delayed);
		} else {
			LogUtil.i(TAG, "baseHandler为空");
		}
	}

	public final int MSG_DOWN_FAIL = 1;// 下载失败

	public boolean isSclloDrag() {
		return false;
	}

	public void loginListener(boolean isRefresh, EventEntity event) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBusCom(EventEntity event) {

		// 刷新
		if (event.getCode() == 101) {
			// Code 101 calls loginListener with true; code 100 calls it with false and signs out
			// of Google; other codes are ignored.
			loginListener(true, event);
		} else if (event.getCode() == 100) {

			loginListener(false, event);
			GarlaRelManager.getLoginManager().logOutGoogle();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void event(RefreshUiBean event) {
		// Any UI refresh event reports the current skin state to the page.
		nightModelListener(isNightModel());
	}

	@Override
	public void nightModelListener(boolean isNightModel) {

	}

	/**
	 * Any non-empty skin package name counts as night mode.
	 */
	public boolean isNightModel() {
		if (SkinCompatResources.getInstance().getSkinPkgName() != null
				&& SkinCompatResources.getInstance().getSkinPkgName().length() > 0) {
			return true;
		}
		return false;
	}


	// 使用换肤库的Delegate
	@Override
	public AppCompatDelegate getDelegate() {
		// Returns the skin library's delegate in place of the default AppCompat one.
		return SkinAppCompatDelegateImpl.get(this, this);
	}

	@Override
	public void finish() {
		super.finish();

	}

	public boolean isLoginToLoginUI() {
		return GarlaRelManager.getLoginManager().isLoginToLoginUI();
	}

	public void openLoginActivity() {// 跳转登录页
		GarlaRelManager.getLoginManager().openLoginActivity();

	}

	public void OpenLoginActivity(Class<?> targetClass) {
		GarlaRelManager.getLoginManager().openLoginActivity(targetClass);
	}

	/**
	 * Breadth-first walk over the page's views that turns off pull-to-refresh and load-more on
	 * SmartRefreshLayouts without an id and sets over-scroll drag and a 500 ms rebound on them.
	 */
	public void traverseViewGroup(View groupView) {
		if (groupView == null) {// 判断传过来的ViewGroup是否为空,为空的话就直接返回了,不为空的话继续执行
			return;
		}

		// Translates the page's texts once before configuring the refresh layouts.
		refreshFont();
		if (groupView instanceof ViewGroup) {
			// 先把父容器放进集合中
			ViewGroup parentViewGroup = (ViewGroup) groupView;
			LinkedList<ViewGroup> linkedList = new LinkedList<>();
			linkedList.add(parentViewGroup);
			while (!linkedList.isEmpty()) {
				try {
					// 移除第一个
					ViewGroup viewGroup = linkedList.removeFirst();
					if (viewGroup == null) {
						continue;
					}
					if (viewGroup instanceof SmartRefreshLayout) {// 如果此ViewGroup是SmartRefreshLayout
						// Views without an id report -1, which is below 0.
						if (viewGroup.getId() < 0) {// 未设置id时关闭刷新和加载更多
							((SmartRefreshLayout) viewGroup).setEnableRefresh(false);
							((SmartRefreshLayout) viewGroup).setEnableLoadMore(false);
							((SmartRefreshLayout) viewGroup).setEnableOverScrollDrag(true);
							((SmartRefreshLayout) viewGroup).setReboundDuration(500);
							// Finding a SmartRefreshLayout among the queued groups ends the whole
							// traversal.
							return;
						} else {
							((SmartRefreshLayout) viewGroup).setEnableOverScrollDrag(true);
							((SmartRefreshLayout) viewGroup).setReboundDuration(500);
							return;
						}
					}
					for (int i = 0; i < viewGroup.getChildCount(); i++) {
						// 判断当前遍历到的View是否是ViewGroup
						if (viewGroup.getChildAt(i) instanceof ViewGroup) {
							// 判断此ViewGroup是否是SmartRefreshLayout,是的话就不添加进LinkedList链表
							if (viewGroup.getChildAt(i) instanceof SmartRefreshLayout) {
								// A SmartRefreshLayout child is configured but not queued, so its
								// contents are never walked.
								if (viewGroup.getChildAt(i).getId() < 0) {// 未设置id时关闭刷新和加载更多
									((SmartRefreshLayout) viewGroup.getChildAt(i)).setEnableRefresh(false);
									((SmartRefreshLayout) viewGroup.getChildAt(i)).setEnableLoadMore(false);
									((SmartRefreshLayout) viewGroup.getChildAt(i)).setEnableOverScrollDrag(true);
									((SmartRefreshLayout) viewGroup.getChildAt(i)).setReboundDuration(500);
									// Leaves the remaining siblings of this parent unscanned;
									// groups already queued are still processed.
									break;
								} else {
									((SmartRefreshLayout) viewGroup.getChildAt(i)).setEnableOverScrollDrag(true);
									((SmartRefreshLayout) viewGroup.getChildAt(i)).setReboundDuration(500);
									break;
								}
							} else {
								linkedList.addLast((ViewGroup) viewGroup.getChildAt(i));
							}
						}
					}
				} catch (Exception e) {
					// Any exception stops the traversal, leaving later layouts untouched.
					e.printStackTrace();
					break;
				}

			}
		}

	}

	/**
	 * Language-change events re-translate the page in place.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventLg eventBean) {
		refreshFont();

	}

	public void refreshFont() {
		// Nothing happens before setContentView has stored the page root.
		if (main==null){
			return;
		}

		// 如果传递不是为Null,则处理逻辑
		if (main instanceof ViewGroup) {
			// 先把父容器放进集合中
			ViewGroup parentViewGroup = (ViewGroup) main;
			LinkedList<ViewGroup> linkedList = new LinkedList<>();
			linkedList.add(parentViewGroup);
			while (!linkedList.isEmpty()) { // 开始循环,如果里面有数据就继续执行,没数据就退出
				// 移除第一个元素--并将此容器返回作为新的父容器
				ViewGroup viewGroup = linkedList.removeFirst();
				// 获取此容器的子元素个数
				for (int i = 0; i < viewGroup.getChildCount(); i++) {
					if (viewGroup.getChildAt(i) instanceof ViewGroup) {
						// Menus are translated as a whole and their children are not walked.
						if (viewGroup.getChildAt(i) instanceof HorizontalCommonMenu) {
							setLanguage((HorizontalCommonMenu) viewGroup.getChildAt(i));
						} else {
							linkedList.addLast((ViewGroup) viewGroup.getChildAt(i));
						}
					} else {
						View childView = viewGroup.getChildAt(i);

						// EditText is tested before the other TextView types, so it has its hint
						// translated instead of its text.
						if (childView instanceof EditText) {
							if (childView.getTransitionName() != null && childView.getTransitionName().length() > 0) {
								EditText edittext = (EditText) childView;
								String hintString = edittext.getHint() == null ? "" : edittext.getHint().toString();
								String language = LgTools.getString(childView.getTransitionName(), hintString);
								if (language != null) {
									edittext.setHint(language);
								}

							}
						} else if (childView instanceof RadioButton) {
							// RadioButton, CheckBox, Button and plain TextView all get the same
							// text translation.
							LgTools.setLanguage((TextView) childView);

						} else if (childView instanceof CheckBox) {
							LgTools.setLanguage((TextView) childView);

						} else if (childView instanceof Button) {
							LgTools.setLanguage((TextView) childView);
						} else if (childView instanceof TextView) {
							LgTools.setLanguage((TextView) childView);
						}
					}
				}

			}
		}
	}

	/**
	 * Uses the menu's transition name as the translation key; menus without one are left as they
	 * are.
	 */
	public void setLanguage(HorizontalCommonMenu comMenu) {
		if (comMenu.getTransitionName() != null && comMenu.getTransitionName().length() > 0) {
			try {
				comMenu.setMenuText(LgTools.getLgJsonObject().getString(comMenu.getTransitionName().toString()));
			} catch (Exception e) {

				// On any lookup failure the menu shows its current label text again.
				comMenu.setMenuText(comMenu.getMenuTv().getText().toString());

			}

		}
	}

}
