/*
 * Each constant pairs a server type code with an icon resource and a language key plus fallback
 * text. LgTools.getString resolves the label once in the constructor, when the enum class loads,
 * and again for every constant on each init() call.
 */
package com.evratro.garlarel.common;

import com.garlarel.modulelanguage.impl.LgTools;
import com.evratro.garlarel.R;

/**
 * Football match incident types: the type code the server sends (record / type_id / lt), the
 * icon and the label in the current language. init() reloads the labels after a language change.
 */
public enum BallActionType {
    T_GOAL(1, R.mipmap.icon_event_goal, "MT_Goal", "进球"),
    T_CARD_YELLOW(3, R.mipmap.bs_icon_huangp, "MT_YellowCard", "黄牌"),
    T_CARD_RED(4, R.mipmap.bs_icon_hongp, "MT_RedCard", "红牌"),
    T_PENALTY(8, R.mipmap.icon_event_penalty, "MT_Penalty", "点球"),
    /**
     * T_CHANGE_UP and T_CHANGE_DOWN both use code 9 and the same label key. A first-match lookup
     * by code, as in BallActionsUtil.getDrawableByType, therefore always returns T_CHANGE_UP's
     * icon.
     */
    T_CHANGE_UP(9, R.mipmap.icon_event_up, "APP_Lineups_InOut", "换上/换下"),
    T_CHANGE_DOWN(9, R.mipmap.icon_event_down, "APP_Lineups_InOut", "换上/换下"),
    T_TWO_YELLOW_RED(15, R.mipmap.icon_event_two_yellow, "MT_2YellowTo1Red", "2黄换1红"),
    T_MISS_PENALTY(16, R.mipmap.card_miss, "MT_MissPenalty", "罚失点球"),
    T_OWN_GOAL(17, R.mipmap.icon_event_own_goal, "MT_OwnGoal", "乌龙球");

    private final int type;
    private final int drawable;
    private final String key;
    private final String defaultName;
    /**
     * Not final, because init() rewrites it; getActionName returns whatever language was current
     * at the last resolution.
     */
    private String actionName;

    BallActionType(int type, int drawable, String key, String defaultName) {
        this.type = type;
        this.drawable = drawable;
        this.key = key;
        this.defaultName = defaultName;
        this.actionName = LgTools.getString(key, defaultName);
    }

    /**
     * 语言切换后重新读取名称
     */
    public static void init() {
        for (BallActionType actionType : values()) {
            actionType.actionName = LgTools.getString(actionType.key, actionType.defaultName);
        }
    }

    public int getType() {
        return type;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getActionName() {
        return actionName;
    }
}
