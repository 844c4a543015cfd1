/*
 * Base for the circle screen views. The constructor registers the instance with the default
 * EventBus, the network-status handler forwards to an overridable hook, and setCache/getCache
 * store data under a per-class, per-user key. onDestroy must be called so that the bus drops the
 * instance.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.content.Context;

import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.net.NetWorkStatu;
import com.evratro.mvpbase.mvputils.CacheUtil;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseCV implements cvImpl {
    public final String TAG;

    public BaseCV(Context ctx) {
        // This is the simple name of the concrete subclass, for example "CirView", and it is used
        // as the cache key prefix.
        TAG = this.getClass().getSimpleName();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void setCache(Object obj) {
        // The key is TAG plus the user id when a login bean exists, so "CirView" with id 42 gives
        // "CirView42".
        String key = BaseCV.this.TAG;
        if (GarlaRelManager.getLoginManager().getLoginBean() != null)
            key += GarlaRelManager.getLoginManager().getLoginBean().getUser_id();
        CacheUtil.setCache(key, obj);
    }

    public <T> T getCache(Type type) {
        String key = BaseCV.this.TAG;
        if (GarlaRelManager.getLoginManager().getLoginBean() != null)
            key += GarlaRelManager.getLoginManager().getLoginBean().getUser_id();
        return CacheUtil.getCache(key, type);
    }

    /**
     * The subscription is sticky, so the latest NetWorkStatu posted before registration is also
     * delivered, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(NetWorkStatu statu) {
        dealNetWorkStatu(statu);
    }

    public void dealNetWorkStatu(NetWorkStatu statu) {

    }

    public void onDestroy() {

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
