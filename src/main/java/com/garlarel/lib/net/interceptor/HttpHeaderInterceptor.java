/*
 * Adds a fixed set of headers to every outgoing request: the stored token, app version values, a
 * device id, the device model, content types, language, channel and a time zone hour. Each value
 * is read from stored preferences or device helpers on every request, so changes apply to the next
 * call without rebuilding the client. The time zone is reduced by formatZone to a signed
 * whole-hour string.
 */
package com.garlarel.lib.net.interceptor;

import android.util.Log;

import com.garlarel.lib.BaseManager;
import com.garlarel.lib.base.ROMTools;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.utils.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Read per request, so a token saved after sign-in is sent on the next call.
        String token = SPfUtil.getInstance().getString("TOKEN");
        String device_id;
        // A stored CID, when non-empty, wins over the IMEI.
        if (SPfUtil.getInstance().getString("CID").length() > 0) {
            device_id = SPfUtil.getInstance().getString("CID");
        } else {
            device_id = Utils.getIMEI();
        }

        Log.d("token", device_id);
        // E.g. a stored "GMT-03:00" is sent as "-3".
        String time_zone = formatZone(SPfUtil.getInstance().getString("time_zone"));

        String language = SPfUtil.getInstance().getString("LANGUAGE_CHOSE");
        // addHeader appends rather than replaces, so a header the caller already set is sent
        // twice, once with each value; "identity" asks the server for an uncompressed body.
        Request request = chain.request()
                .newBuilder()
                .addHeader("Web-Token", token)
                .addHeader("version", Utils.getBaseAppVersionName())
                .addHeader("version-name", Utils.getAppVersionCode(BaseManager.getInstance().getContext()))
                .addHeader("device", "Android")
                .addHeader("unique-device", device_id)
                .addHeader("Device-Model", ROMTools.getName())
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("Accept", "application/json;charset=utf-8")
                .addHeader("Accept-Encoding", "identity")
                .addHeader("Drives", Utils.getUserAgent())
                .addHeader("Origin-Id", "3")
                .addHeader("Language-Code", language)
                .addHeader("Channel-Name", Utils.getMetaData(BaseManager.getInstance().getContext(), "UMENG_CHANNEL"))
                .addHeader("Time-Zone", time_zone)
                .build();


        // Only the rebuilt request is passed down the chain.
        return chain.proceed(request);
    }


    /**
     * Turns the stored zone text into a signed hour string by looking for its sign, then at the
     * hour written right after it, so "GMT+10:00" gives "10" and "GMT+05:30" gives "5".
     */
    private String formatZone(String spfZone) {
        // The one or two digits right after the sign; none reads as hour 0.
        String digits = spfZone.replaceFirst("^[^+-]*[+-]?(\\d{0,2}).*$", "$1");
        // The regex captures at most two digits, so parseInt cannot overflow, and an empty string
        // also yields hour 0.
        int hour = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        // The plus test wins when the text holds both signs, though the digits are taken after
        // whichever sign appears first.
        if (spfZone.contains("+")) {
            String time_zone = "1";
            // The hour is compared with 1 to 12, so "+8" gives "8".
            if (hour == 1) {
                time_zone = "1";
                return time_zone;
            }
            if (hour == 2) {
                time_zone = "2";
                return time_zone;
            }
            if (hour == 3) {
                time_zone = "3";
                return time_zone;
            }
            if (hour == 4) {
                time_zone = "4";
                return time_zone;
            }
            if (hour == 5) {
                time_zone = "5";
                return time_zone;
            }
            if (hour == 6) {
                time_zone = "6";
                return time_zone;
            }
            if (hour == 7) {
                time_zone = "7";
                return time_zone;
            }
            if (hour == 8) {
                time_zone = "8";
                return time_zone;
            }
            if (hour == 9) {
                time_zone = "9";
                return time_zone;
            }
            if (hour == 10) {
                time_zone = "10";
                return time_zone;
            }
            if (hour == 11) {
                time_zone = "11";
                return time_zone;
            }
            // "GMT+14:00" passes every test and falls through to "0".
            if (hour == 12) {
                time_zone = "12";
                return time_zone;
            }
            // A sign with an hour of none of the tested values gives "0".
            return "0";
        } else if (spfZone.contains("-")) {
            // Mirrors the plus branch with negated values; e.g. "GMT-08:00" gives "-8".
            String time_zone = "1";
            if (hour == 1) {
                time_zone = "-1";
                return time_zone;
            }
            if (hour == 2) {
                time_zone = "-2";
                return time_zone;
            }
            if (hour == 3) {
                time_zone = "-3";
                return time_zone;
            }
            if (hour == 4) {
                time_zone = "-4";
                return time_zone;
            }
            if (hour == 5) {
                time_zone = "-5";
                return time_zone;
            }
            if (hour == 6) {
                time_zone = "-6";
                return time_zone;
            }
            if (hour == 7) {
                time_zone = "-7";
                return time_zone;
            }
            if (hour == 8) {
                time_zone = "-8";
                return time_zone;
            }
            if (hour == 9) {
                time_zone = "-9";
                return time_zone;
            }
            if (hour == 10) {
                time_zone = "-10";
                return time_zone;
            }
            if (hour == 11) {
                time_zone = "-11";
                return time_zone;
            }
            if (hour == 12) {
                time_zone = "-12";
                return time_zone;
            }
            // A minus with an hour outside 1 to 12, e.g. "GMT-00:00", gives "0".
            return "0";
        } else {
            // Text with no sign at all, including an empty string or a plain "GMT", gives "8".
            return "8";
        }

    }
}
