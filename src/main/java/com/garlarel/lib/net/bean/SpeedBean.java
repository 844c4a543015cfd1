/*
 * Carries a response code, message and request address; rendering it as text writes its JSON form
 * to the debug log.
 */
package com.garlarel.lib.net.bean;

import android.util.Log;

import com.google.gson.Gson;

public class SpeedBean {
    public int code = 0;
    /**
     * Left at 0 by the constructor; only direct assignment changes it.
     */
    public int speed_id = 0;
    public String msg = "";
    public String requsetUrl = "";

    public SpeedBean(int code, String msg, String requsetUrl) {
        this.code = code;
        this.msg = msg;
        this.requsetUrl = requsetUrl;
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
