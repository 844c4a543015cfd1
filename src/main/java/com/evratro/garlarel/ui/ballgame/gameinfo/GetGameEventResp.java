package com.evratro.garlarel.ui.ballgame.gameinfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.bean.socket.push.push1011.TimeIncident;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：比赛事件列表 (team/contest_event). The incident list stays mutable: 1011 pushes add to it.
 */
public class GetGameEventResp implements Serializable, MultiItemEntity {
    private boolean is_end;//是否结束
    private String result;//比赛结果
    private List<TimeIncident> incident = new ArrayList<>();

    public boolean isIs_end() {
        return is_end;
    }

    public boolean getIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<TimeIncident> getIncident() {
        return incident;
    }

    public void setIncident(List<TimeIncident> incident) {
        this.incident = incident;
    }

    /**
     * The events group of the live-stats list; LiveStatisticsAdapter types its groups itself.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
