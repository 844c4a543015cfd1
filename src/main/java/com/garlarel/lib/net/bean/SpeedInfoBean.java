/*
 * Carries a request's elapsed time, its accumulated event log text and its address; rendering it
 * as text writes its JSON form to the debug log.
 */
package com.garlarel.lib.net.bean;

import android.util.Log;

import com.google.gson.Gson;

public class SpeedInfoBean {
    /**
     * Milliseconds from listener creation to the final call event.
     */
    public double timeConsuming = 0;
    public String timeConsumingMsg ="";
    public String requsetUrl = "";
    public SpeedInfoBean(double timeConsuming, String timeConsumingMsg, String requsetUrl){
        this.timeConsumingMsg = timeConsumingMsg;
        this.requsetUrl = requsetUrl;
        this.timeConsuming = timeConsuming;
    }
    @Override
    public String toString() {
        try {
            Log.d("测速", new Gson().toJson(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
