package com.evratro.garlarel.ui.personal.presenter;

import com.garlarel.lib.net.ResponseResult;
import com.evratro.garlarel.ui.home.bean.IntegralStatus;

public class IntegralUpTools {


    public static void integralDailyGive(final int source, final int term, final String tag, final IntegralUpTools.HttpDailyGiveListener listener) {
    }

    /**
     * Callback for the daily integral grant. On failure it receives the ret code and the message.
     */
    public interface HttpDailyGiveListener {
        public void onSuccess(ResponseResult<IntegralStatus> responseResult);

        public void onFailure(final int ret,final String msg);
    }

}
