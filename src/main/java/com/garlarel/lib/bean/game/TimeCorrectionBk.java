/*
 * Repeats the TimeCorrection fields and adds time_remaining, mainScore and custScore; the single
 * constructor copies all eight into public, mutable fields.
 */
package com.garlarel.lib.bean.game;

public class TimeCorrectionBk {

    public int mcid;
    public long current_time;
    public int el;
    public int event_status_result; //当前这个节点是否暂停 1为继续  2暂停
    public int event_status_id;  //节点  （一节 二节 三节 ）
    public int time_remaining; //剩余时间
    public int mainScore;
    public int custScore;

    /**
     * Seven of the eight parameters are int, so arguments passed in the wrong order still compile;
     * keep the order mcid, current_time, el, status result, status id, time_remaining, mainScore,
     * custScore.
     */
    public TimeCorrectionBk(int mcid, long current_time, int el, int event_status_result, int event_status_id, int time_remaining,int mainScore,int custScore) {
        this.mcid = mcid;
        this.current_time = current_time;
        this.el = el;
        this.event_status_result = event_status_result;
        this.event_status_id = event_status_id;
        this.time_remaining = time_remaining;
        this.mainScore = mainScore;
        this.custScore = custScore;
    }
}
