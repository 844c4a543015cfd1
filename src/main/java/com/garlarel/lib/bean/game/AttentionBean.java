/*
 * Groups NowBean entries under one date and tournament heading; start_time is private so that
 * setting it also refreshes start_time_str.
 */
package com.garlarel.lib.bean.game;

import com.garlarel.lib.bean.home.NowBean;
import com.garlarel.lib.utils.TimeUtils;

import java.util.ArrayList;

public class AttentionBean {

    public String date_time = "";
    public String week = "";
    public String tournament_name = "";
    private long start_time = 0L;
    public String start_time_str = "";
    public String tournament_image = "";
    public int tournament_id;
    public String color = "";
    public String playback_type = "";
    public int sport_type = 1;
    public long getStart_time() {
        return start_time;
    }

    /**
     * The value is multiplied by 1000 before formatting, so 1 reaches TimeUtils as 1000;
     * start_time_str stays empty until this runs.
     */
    public void setStart_time(long start_time) {
        this.start_time = start_time;
        start_time_str = TimeUtils.getyyyy_MM_dd3(start_time*1000);
    }

    public ArrayList<NowBean> list = new ArrayList<>();
}
