/*
 * Each creation sends one asynchronous request. Only a successful reply with non-null data
 * overwrites the stored value, so a failed request leaves the previously saved menu in place.
 */
package com.evratro.garlarel.mainfragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.net.ResponseResult;
import com.garlarel.lib.net.interceptor.DefaultObserver;
import com.evratro.garlarel.mainfragment.routing.RoutingBean;
import com.evratro.garlarel.model.RetrofitAchieve;

import java.util.List;

/**
 * Fetches the server's bottom menu (menu/bottom_list) and keeps it under "ROUTING", from which
 * NavViewEventFragment builds the tabs on the next start.
 */
public class RoutingEventFragment extends BaseEventFragment {

    public RoutingEventFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RetrofitAchieve.navList(new DefaultObserver<List<RoutingBean>>() {
            @Override
            public void onSuccess(ResponseResult<List<RoutingBean>> t) {
                if (t != null && t.getData() != null) {
                    // A new Gson serializes the whole list, so readers must parse a JSON array of
                    // RoutingBean back out of this string.
                    SPfUtil.getInstance().setString("ROUTING", new Gson().toJson(t.getData()));
                }
            }

            // Errors are dropped with no retry; the next creation of this fragment tries again.
            @Override
            public void onException(int code, String message) {
            }
        });
    }
}
