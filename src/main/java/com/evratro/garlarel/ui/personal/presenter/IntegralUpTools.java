/*
 * Static helper that requests the daily points grant. It forwards the raw response, or the error
 * code and message, to a listener supplied by the caller. It does no view-lifecycle check of its
 * own, so the caller must handle that.
 */
package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.RetrofitAchieve;
import com.evratro.garlarel.ui.home.bean.IntegralStatus;

import java.util.HashMap;
import java.util.Map;

public class IntegralUpTools {


    /** Posts the daily points grant (source, term, tag) to integral/daily-give and hands the answer to listener. */
    public static void integralDailyGive(final int source, final int term, final String tag, final IntegralUpTools.HttpDailyGiveListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("source", source);
        map.put("term", term);
        // A null tag is sent as an empty string, so the tag key is always present in the request.
        map.put("tag", tag == null ? "" : tag);
        RetrofitAchieve.integralDailyGive(map, new DefaultObserver<IntegralStatus>() {
            @Override
            public void onSuccess(ResponseResult<IntegralStatus> result) {
                // The listener is called without a null check on both paths, so it must not be
                // null.
                listener.onSuccess(result);
            }

            @Override
            public void onException(int code, String msg) {
                listener.onFailure(code, msg);
            }
        });
    }

    /**
     * Callback for integralDailyGive: onSuccess receives the whole response, and onFailure
     * receives the code and message.
     */
    public interface HttpDailyGiveListener {
        public void onSuccess(ResponseResult<IntegralStatus> responseResult);

        public void onFailure(final int ret,final String msg);
    }

}
