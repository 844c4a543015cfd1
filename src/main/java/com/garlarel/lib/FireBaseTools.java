/*
 * Lazily created singleton that sends named events to Firebase Analytics after writing a debug log
 * line. The FirebaseAnalytics instance is obtained once, in the constructor, from BaseManager's
 * context, so BaseManager.init must run first.
 */
package com.garlarel.lib;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garlarel.lib.utils.LogUtil;

public class FireBaseTools {

    private static volatile FireBaseTools instance;

    private static FirebaseAnalytics mFirebaseAnalytics;

    public static FireBaseTools getInstance() {
        //只有在instance为null的情况下才会再去创建对象
        if (instance == null) {
            instance = new FireBaseTools();
        }
        return instance;
    }

    private FireBaseTools() {
        try {
            // Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(BaseManager.getInstance().getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void report(String eventName, Bundle bundle) {
        LogUtil.d("maidian_"+eventName);
        Bundle bundle2 = bundle;
        // A null bundle is replaced by an empty one, so report(name) logs an event with no
        // parameters.
        if(bundle2 == null){
            bundle2 = new Bundle();
        }
        try {
            // If the constructor failed, the field is null and this call's exception is only
            // printed.
            mFirebaseAnalytics.logEvent(eventName, bundle2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void report(String eventName) {
        report(eventName,null);
    }
}
