/*
 * Holds the four parts of a lineup response, each a separate bean exposed through a plain getter
 * and setter. It implements Serializable so the whole response can be passed wherever Java
 * serialization is used.
 */
package com.evratro.garlarel.ui.ballgame.livevideo.lineup;

import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.AlternateItem;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.InjuryItem;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpExChangeItem;
import com.evratro.garlarel.ui.ballgame.livevideo.lineup.bean.LineUpStartItem;

import java.io.Serializable;

/**
 * 获取阵容数据
 */
public class GetGameLineUpResp implements Serializable{

    /**
     * The getters return these fields exactly as stored, with no defaults, so any part that was
     * never set comes back as null.
     */
    private LineUpStartItem starting;     //首发
    private LineUpExChangeItem replacement;  //换人
    /**
     * The underscore names are kept as they stand, and their accessors repeat them, as
     * getReserve_lineup and getInjury_arrest.
     */
    private AlternateItem reserve_lineup; //备选
    private InjuryItem injury_arrest;         //伤停

    public LineUpStartItem getStarting() {
        return starting;
    }

    public void setStarting(LineUpStartItem starting) {
        this.starting = starting;
    }

    public LineUpExChangeItem getReplacement() {
        return replacement;
    }

    public void setReplacement(LineUpExChangeItem replacement) {
        this.replacement = replacement;
    }

    public AlternateItem getReserve_lineup() {
        return reserve_lineup;
    }

    public void setReserve_lineup(AlternateItem reserve_lineup) {
        this.reserve_lineup = reserve_lineup;
    }

    public InjuryItem getInjury_arrest() {
        return injury_arrest;
    }

    public void setInjury_arrest(InjuryItem injury_arrest) {
        this.injury_arrest = injury_arrest;
    }
}
