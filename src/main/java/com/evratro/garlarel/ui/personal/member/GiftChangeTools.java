/*
 * Static helper that hands a gift code and an action to PersonalKRetrofit.getExchangeGiftState
 * with its own observer; it returns nothing and takes no callback, so the caller never sees the
 * reply.
 */
package com.evratro.garlarel.ui.personal.member;

import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.model.PersonalKRetrofit;
import com.evratro.garlarel.ui.personal.member.bean.GiftBean;

public class GiftChangeTools {

    public static void getExchangeGiftState(String giftCode, int action) {
        PersonalKRetrofit.getExchangeGiftState(giftCode, action, new DefaultObserver<GiftBean>() {
            @Override
            public void onSuccess(ResponseResult<GiftBean> result) {

            }

            @Override
            public void onException(int ret, String msg) {

            }
        });
    }

}
