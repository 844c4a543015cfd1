/*
 * Adapts an RxJava observer of ResponseResult so a subclass writes only onSuccess and onException.
 * Each value goes to onSuccess. Each error is sorted by its type into a code and message, and
 * handling it may show toasts, post event bus events or clear the stored sign-in. The Disposable
 * received in onSubscribe is kept and disposed on completion or once an error has been handled.
 * Exceptions thrown inside these handlers are printed and swallowed rather than passed on to the
 * stream.
 */
package com.garlarel.lib.net.interceptor;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.garlarel.lib.BaseManager;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.event.ClearUnReadEvent;
import com.garlarel.lib.event.PushMsgEvent;
import com.garlarel.lib.net.NetWorkStatu;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.exception.ApiException;
import com.garlarel.lib.net.interceptor.exception.NoDataExceptionException;
import com.garlarel.lib.net.interceptor.exception.ServerResponseException;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.lib.utils.ToastUtil;
import com.garlarel.modulelanguage.impl.LgTools;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.text.ParseException;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

public abstract class DefaultObserver<T> implements Observer<ResponseResult<T>> {
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }

    private static final String TAG = DefaultObserver.class.getSimpleName();

    @Override
    public void onComplete() {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public void onNext(ResponseResult<T> tResponseResult) {
        try {
            // A failure in the subclass's onSuccess is only printed; onError is not called for it.
            onSuccess(tResponseResult);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public abstract void onException(int code, String message);

    /**
     * Optional hook, called only for API errors and right after the two-argument form, that adds
     * the error's detail text.
     */
    protected void onException(int code, String message, String detailMsg) {

    }

    @Override
    public void onError(Throwable e) {
        try {
            if (e instanceof HttpException) {

                Log.e("net", "网络错误1" + e.getMessage());
                ToastUtil.show(BaseManager.getInstance().getContext(), "[HTTP-" + ((HttpException) e).code() + "]" + e.getMessage());
                // HTTP status errors report the fixed code 99997 with the status in the message,
                // e.g. "[HTTP-404]" followed by the exception text.
                onException(99997, "[HTTP-" + ((HttpException) e).code() + "]" + e.getMessage());
            } else if (e instanceof IOException) {
                ToastUtil.shwoToastSame(LgTools.getString("Toast_TimeOver", "请求超时，请检查网络重试"));
                onException(99996, LgTools.getString("Toast_TimeOver", "请求超时，请检查网络重试"));
                // Sticky, so a subscriber registered later still receives this network-status
                // event.
                EventBus.getDefault().postSticky(new NetWorkStatu(1));


            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {

                ToastUtil.shwoToastSame(LgTools.getString("Toast_DataAnalysis", "数据解析出现了问题"));
                onException(99998, LgTools.getString("Toast_DataAnalysis", "数据解析出现了问题"));
                // A null message makes requireNonNull throw; the outer catch prints it and the
                // dispose below is skipped.
                Log.e("net", Objects.requireNonNull(e.getMessage()));
                LogUtil.i(TAG, "数据解析异常: " + e.getMessage());
            } else if (e instanceof ServerResponseException) {
                onException(((ServerResponseException) e).mErrorCode, e.getMessage());
            } else if (e instanceof ApiException) {
                // Codes 111 and 118 are handled without a toast.
                if (((ApiException) e).getErrorCode() != 111 && ((ApiException) e).getErrorCode() != 118) {
                    ToastUtil.show(BaseManager.getInstance().getContext(), "[" + ((ApiException) e).getErrorCode() + "]" + e.getMessage());
                }
                int errorCode = ((ApiException) e).getErrorCode();
                // For 118, 119 or 20020 while the ISSINGIN flag is set, the session is ended:
                // events go out, the flag is cleared and the stored LoginBean is removed, so this
                // block runs once per sign-in.
                if ((errorCode == 118 || errorCode == 119 || errorCode == 20020) && SPfUtil.getInstance().getBoolean("ISSINGIN")) {
                    EventBus.getDefault().postSticky(new PushMsgEvent(5, "-1"));
                    EventBus.getDefault().post(new ClearUnReadEvent(4));
                    SPfUtil.getInstance().setBoolean("ISSINGIN", false);
                    SPfUtil.getInstance().remove("LoginBean");
                }
                onException(errorCode, e.getMessage());
                onException(errorCode, e.getMessage(), ((ApiException) e).getDetailMsg());
            } else if (e instanceof NoDataExceptionException) {
                // This error type is reported as success with a null result, so onSuccess must
                // accept null.
                onSuccess(null);
            } else {
                Log.e("net", Objects.requireNonNull(e.getMessage()));
            }
            if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        } catch (Exception er) {
            er.printStackTrace();
        }
    }


    public abstract void onSuccess(ResponseResult<T> t);
}
