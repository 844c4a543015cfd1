/*
 * Holds the two parts of a player's career reply as separate lists. Both start null and are
 * returned as held, not copied, so each must be checked for null before use.
 */
package com.evratro.garlarel.ui.ballplayer.career;

import java.io.Serializable;
import java.util.List;

/**
 * 球员生涯（team/player/career/old）：转会记录和效力球队的生涯数据。
 */
public class GetPlayerCareerDataResp implements Serializable {

    private List<TransferRecordBean> records;
    private List<CareerBean> career;

    public List<TransferRecordBean> getRecords() {
        return records;
    }

    public void setRecords(List<TransferRecordBean> records) {
        this.records = records;
    }

    public List<CareerBean> getCareer() {
        return career;
    }

    public void setCareer(List<CareerBean> career) {
        this.career = career;
    }
}
