/*
 * Groups the five sections of one game-data response into one Serializable object: forecast,
 * support rate, recent form, head-to-head history and upcoming games. Each section is a plain
 * field with a getter and a setter and stays null until it is set.
 */
package com.evratro.garlarel.uibasketball.gamedetail.gamedata.bean;

import java.io.Serializable;

/**
 * Java serialization of this object also walks every non-null section object, so each one must be
 * serializable for the write to succeed.
 */
public class GetGameDataAllResp_bk implements Serializable {

    // 预测
    private ForecastResp forecast;

    // 支持率
    private GameDataRateSupportItem support_rate;

    // 近期战绩
    private GetGameDataRecentResp_bk lately;

    // 历史对阵
    private GameDataHistoryItem_bk historical;

    // 赛事未来
    private GetGameDataFutureResp_bk future;

    public ForecastResp getForecast() {
        return forecast;
    }

    public void setForecast(ForecastResp forecast) {
        this.forecast = forecast;
    }

    public GameDataRateSupportItem getSupport_rate() {
        return support_rate;
    }

    public void setSupport_rate(GameDataRateSupportItem support_rate) {
        this.support_rate = support_rate;
    }

    public GetGameDataRecentResp_bk getLately() {
        return lately;
    }

    public void setLately(GetGameDataRecentResp_bk lately) {
        this.lately = lately;
    }

    public GameDataHistoryItem_bk getHistorical() {
        return historical;
    }

    public void setHistorical(GameDataHistoryItem_bk historical) {
        this.historical = historical;
    }

    public GetGameDataFutureResp_bk getFuture() {
        return future;
    }

    public void setFuture(GetGameDataFutureResp_bk future) {
        this.future = future;
    }
}
