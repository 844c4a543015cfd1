/*
 * Callback for the daily-give request: a typed IntegralStatus result on success, or a status code
 * and content string on failure.
 */
package com.garlarel.lib.manager.share;

import com.garlarel.lib.bean.share.IntegralStatus;
import com.garlarel.lib.net.ResponseResult;

public interface HttpDailyGiveListener {

    void onSuccess(ResponseResult<IntegralStatus> responseResult);

    void onFailure(int statusCode, String content);
}
