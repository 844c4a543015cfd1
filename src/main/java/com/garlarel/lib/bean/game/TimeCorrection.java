/*
 * Bundles mcid, a long current_time and three ints, el, event_status_result and event_status_id.
 * The constructor copies them into public fields that stay mutable.
 */
package com.garlarel.lib.bean.game;

public class TimeCorrection {

    public int mcid;
    public long current_time;
    public int el;
    public int event_status_result;
    public int event_status_id;

    public TimeCorrection(int mcid, long current_time, int el, int event_status_result, int event_status_id) {
        this.mcid = mcid;
        this.current_time = current_time;
        this.el = el;
        this.event_status_result = event_status_result;
        this.event_status_id = event_status_id;
    }
}
