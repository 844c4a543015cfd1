/*
 * Turns a basketball match's two numeric codes, a coarse state and a finer event id, into a
 * display label, and tells which event ids mean the match is disrupted. getState and
 * getStateShorthand share one structure: the state picks a branch, the event id picks a text key,
 * and LgTools.getString is called with that key plus a Chinese default text. Most keys in the
 * shorthand variant end in _Abbr. Clock values arrive as seconds and are rendered as mm:ss by
 * getTime. All members are static and keep no state, so calls may come in any order.
 */
package com.garlarel.lib.bean.game.basketball;

import com.garlarel.modulelanguage.impl.LgTools;

/**
 * The outer constants number the coarse state 1 to 4, and the nested class numbers event ids; the
 * two sets overlap in value (outer START and event NOT_STARTED are both 1, outer CANCEL and event
 * IN_PROGRESS are both 4), so each value must be compared against its own set.
 */
public class GameBkState {
    /**
     * Event ids cover 1 to 26 with no gaps or duplicates, but declaration order is not numeric,
     * e.g. the quarters are 23 to 26 while the halves are 2 and 3.
     */
    public static class GameBkStateEventId {
        /**未开始*/
        public static final int NOT_STARTED = 1;
        /**第1节*/
        public static final int SECTION_ONE= 23;
        /**第2节*/
        public static final int SECTION_TWO= 24;
        /**第3节*/
        public static final int SECTION_THREE= 25;
        /**第4节*/
        public static final int FOURTH_QUARTER= 26;
        /**上半场*/
        public static final int FIRST_HALF = 2;
        /**下半场*/
        public static final int SECOND_HALF = 3;
        /**中场*/
        public static final int MIDFIELD  = 10;
        /**等待加时赛*/
        public static final int WAITING_FOR_OVERTIME  = 11;
        /**加时赛上半场*/
        public static final int OVER_TIME_FIRST_HALF = 6;
        /**加时赛下半场*/
        public static final int OVER_TIME_SECOND_HALF = 7;
        /**加时赛中场*/
        public static final int OVER_TIME_MIDFIELD = 12;
        /**点球（大战）*/
        public static final int PENAL_TYKICK = 8;

        /**等待点球大战、点球决胜*/
        public static final int WAITING_FORPENAL_TYKICK = 14;
        /**
         * Ids 16 to 21 (cancel, postpone, put off, interrupt, abandon, to be determined) are
         * exactly the six that isGameException reports as true.
         */
        public static final int POSTPONE = 17;//延期
        public static final int PUT_OFF = 18;//推迟
        /**
         * IN_PROGRESS has no case of its own in the label methods; under a started state it
         * reaches the default, which gives the generic in-progress text.
         */
        public static final int IN_PROGRESS = 4;//进行中
        public static final int PAUSE = 9;//暂停
        public static final int FINISH = 22;//完场
        public static final int AFTER_PENALTYS_HOOTOUT = 15;//点球决胜后
        public static final int AFTEROVER_TIME  = 13;//加时赛后
        public static final int ABANDON_THE_GAME = 20;//弃赛
        public static final int IN_TERRUPT = 19;//中断
        public static final int CANCEL = 16;//取消
        /**
         * Of the overtime ids, only OVERTIME (5) can carry a clock in its label.
         */
        public static final int OVERTIME = 5;//加时
        public static final int TO_BE_DETERMINED = 21;//待定
    }


    /** 1：开始*/
    public static final int START = 1;
    /** 2：未开始*/
    public static final int NOT_STARTED = 2;

    /** 3：完场*/
    public static final int FINISH = 3;
    /** 4：取消*/
    public static final int CANCEL = 4;

    /**
     * True only for the six disruption ids 16 to 21; any other value, including unknown ones,
     * gives false. The coarse state is not consulted, so the event id alone is enough.
     */
    public static boolean isGameException(int eventId){
        boolean isGameException = false;
        int[] statusArr = {GameBkStateEventId.POSTPONE, GameBkStateEventId.PUT_OFF, GameBkStateEventId.ABANDON_THE_GAME,
                GameBkStateEventId.IN_TERRUPT, GameBkStateEventId.CANCEL, GameBkStateEventId.TO_BE_DETERMINED};
        for(int id : statusArr){
            if(id == eventId){
                isGameException = true;
                break;
            }
        }
        return isGameException;
    }

    /**
     * Builds the full-length label. An unknown state, or CANCEL with any event id but the cancel
     * id, returns the empty string rather than null. time is elapsed seconds and is read only by
     * the halves, OVERTIME and the quarters; isDisplayMin gates the clock for the halves and
     * OVERTIME, but quarters show it regardless. Example: state 1, eventId 24, time 305 gives the
     * second-quarter text, two spaces, then "05:05".
     */
    public static String getState(int state, int eventId, int time, boolean isDisplayMin){
        String stateName = "";
        if(state == GameBkState.START){ //"开始"

            switch (eventId) {
                // With isDisplayMin true and time 1500 this gives the first-half text, one space,
                // "25:00"; a negative time makes getTime return "", leaving a trailing space.
                case GameBkStateEventId.FIRST_HALF:
                    if(isDisplayMin){
                        stateName = String.format("%1$s %2$s", LgTools.getString("Bifen_FB_Status_1stHalf", "上半场"),getTime(time));
                    }else {
                        stateName = String.format("%1$s", LgTools.getString("Bifen_FB_Status_1stHalf", "上半场"));
                    }
                    break;
                case GameBkState.GameBkStateEventId.SECOND_HALF:
                    if(isDisplayMin) {
                        stateName = String.format("%1$s %2$s", LgTools.getString("Bifen_FB_Status_2stHalf", "下半场"), getTime(time));
                    }else {
                        stateName = String.format("%1$s", LgTools.getString("Bifen_FB_Status_2stHalf", "下半场"));
                    }
                    break;
                case GameBkState.GameBkStateEventId.MIDFIELD:
                    stateName = LgTools.getString("Bifen_FB_Status_HalfTimeRest", "中场");
                    break;
                case GameBkState.GameBkStateEventId.WAITING_FOR_OVERTIME:
                    stateName = LgTools.getString("Bifen_FB_Status_WaitExtra", "等待加时赛");
                    break;
                // Plain OVERTIME is formatted like the halves, while the overtime halves and
                // overtime break below never show a clock.
                case GameBkState.GameBkStateEventId.OVERTIME:
                    if(isDisplayMin) {
                        stateName = String.format("%1$s %2$s", LgTools.getString("Bifen_Overtime", "加时"), getTime(time));
                    }else {
                        stateName = String.format("%1$s", LgTools.getString("Bifen_Overtime", "加时"));
                    }
                    break;
                case GameBkState.GameBkStateEventId.OVER_TIME_FIRST_HALF:
                    stateName = LgTools.getString("Bifen_FB_Status_ExtraTime1sthalf", "加时上半场");//加时上半场
                    break;
                case GameBkState.GameBkStateEventId.OVER_TIME_SECOND_HALF:
                    stateName = LgTools.getString("Bifen_FB_Status_ExtraTime2sthalf", "加时下半场");//加时下半场
                    break;
                case GameBkState.GameBkStateEventId.OVER_TIME_MIDFIELD:
                    stateName = LgTools.getString("Bifen_Overtime_Midfield", "加时赛中场");//加时赛中场
                    break;

                // The interrupt id gets its own text only under a started state; under a
                // not-started or finished state it falls to those branches' defaults.
                case GameBkStateEventId.IN_TERRUPT:
                    stateName = LgTools.getString("Bifen_FB_Status_Interrupted", "中断");//中断
                    break;
                case GameBkState.GameBkStateEventId.PENAL_TYKICK:
                    stateName = LgTools.getString("Bifen_FB_Status_Penalty", "点球");
                    break;
                case GameBkState.GameBkStateEventId.WAITING_FORPENAL_TYKICK:
                    stateName = LgTools.getString("Bifen_Waiting_For_Penalty_Kick", "等待点球决胜");//等待点球决胜
                    break;

                case GameBkState.GameBkStateEventId.PAUSE:
                    stateName = LgTools.getString("Bifen_Pause", "暂停");
                    break;
                // Quarters separate label and clock with two spaces, not the single space used for
                // halves, and ignore isDisplayMin.
                case GameBkStateEventId.SECTION_ONE:
                    stateName = String.format("%1$s  %2$s", LgTools.getString("EventSubStatus_quarter1", "第1节"), getTime(time));
                    break;
                case GameBkStateEventId.SECTION_TWO:
                    stateName = String.format("%1$s  %2$s", LgTools.getString("EventSubStatus_quarter2", "第2节"), getTime(time));
                    break;
                case GameBkStateEventId.SECTION_THREE:
                    stateName = String.format("%1$s  %2$s", LgTools.getString("EventSubStatus_quarter3", "第3节"), getTime(time));
                    break;
                case GameBkStateEventId.FOURTH_QUARTER:
                    stateName = String.format("%1$s  %2$s", LgTools.getString("EventSubStatus_quarter4", "第4节"), getTime(time));
                    break;
                // Catches IN_PROGRESS and every id not listed above, such as a finish id paired
                // with a started state.
                default:
                    stateName = LgTools.getString("Bifen_ShowUnderwayEvent", "进行中");
                    break;
            }
        } else if(state == GameBkState.NOT_STARTED){
            // Only not-started, postponed and put-off have their own text; every other event id
            // falls back to the not-started text.
            switch (eventId){
                case GameBkStateEventId.NOT_STARTED:
                    stateName = LgTools.getString("Bifen_FB_Status_Unstart", "未开始");
                    break;
                case GameBkStateEventId.POSTPONE:
                    stateName = LgTools.getString("Bifen_Postpone", "延期");
                    break;
                case GameBkStateEventId.PUT_OFF:
                    stateName = LgTools.getString("Bifen_FB_Status_Postponed", "推迟");
                    break;
                default:
                    stateName = LgTools.getString("Bifen_FB_Status_Unstart", "未开始");//没有未开始这个状态的时候，取未开始文案
            }
        } else if(state == GameBkState.FINISH){
            // Any id without its own case here, such as the cancel id with a finished state, falls
            // back to the plain finished text.
            switch (eventId) {
                case GameBkStateEventId.FINISH:
                    stateName = LgTools.getString("Bifen_FB_Status_Finished", "完场");
                    break;
                // The full-length method already uses the _Abbr key here, so both methods look up
                // the same text for after-penalties.
                case GameBkStateEventId.AFTER_PENALTYS_HOOTOUT:
                    stateName = LgTools.getString("Bifen_FB_Status_FinishedAP_Abbr", "点球决胜后");
                    break;
                case GameBkStateEventId.AFTEROVER_TIME:
                    stateName = LgTools.getString("Bifen_FB_Status_FinishedAET", "加时赛后");
                    break;
                case GameBkStateEventId.TO_BE_DETERMINED:
                    stateName = LgTools.getString("MT_Undetermined", "待定");
                    break;
                case GameBkStateEventId.ABANDON_THE_GAME:
                    stateName = LgTools.getString("Bifen_Abandon_The_Game", "弃赛");
                    break;
                default:
                    stateName = LgTools.getString("Bifen_FB_Status_Finished", "完场");
            }
        } else if(state == GameBkState.CANCEL){
            // There is no else: a cancelled state with any other event id leaves stateName as "".
            if(eventId == GameBkStateEventId.CANCEL){
                stateName = LgTools.getString("Bifen_Cancel", "取消");
            }
        }
        return stateName;
    }

    /**
     * Mirrors getState case for case, with the same branches, fallbacks and clock rules, but
     * passes the _Abbr form of most keys. The in-progress default (Bifen_ShowUnderwayEvent) and to
     * be determined (MT_Undetermined) keep the plain key, so those labels match the full-length
     * method exactly. A case added to one method is not seen by the other, so the two are kept in
     * step by hand.
     */
    public static String getStateShorthand(int state, int eventId, int time, boolean isDisplayMin){
        String stateName = "";
        if(state == GameBkState.START){ //"开始"

            switch (eventId) {
                case GameBkState.GameBkStateEventId.FIRST_HALF:
                    if(isDisplayMin){
                        stateName = String.format("%1$s %2$s", LgTools.getString("Bifen_FB_Status_1stHalf_Abbr", "上半场"),getTime(time));
                    }else {
                        stateName = String.format("%1$s", LgTools.getString("Bifen_FB_Status_1stHalf_Abbr", "上半场"));
                    }
                    break;
                case GameBkState.GameBkStateEventId.SECOND_HALF:
                    if(isDisplayMin) {
                        stateName = String.format("%1$s %2$s", LgTools.getString("Bifen_FB_Status_2stHalf_Abbr", "下半场"), getTime(time));
                    }else {
                        stateName = String.format("%1$s", LgTools.getString("Bifen_FB_Status_2stHalf_Abbr", "下半场"));
                    }
                    break;
                case GameBkState.GameBkStateEventId.MIDFIELD:
                    stateName = LgTools.getString("Bifen_FB_Status_HalfTimeRest_Abbr", "中场");
                    break;
                case GameBkState.GameBkStateEventId.WAITING_FOR_OVERTIME:
                    stateName = LgTools.getString("Bifen_FB_Status_WaitExtra_Abbr", "等待加时赛");
                    break;
                case GameBkState.GameBkStateEventId.OVERTIME:
                    if(isDisplayMin) {
                        stateName = String.format("%1$s %2$s", LgTools.getString("Bifen_Overtime_Abbr", "加时"), getTime(time));
                    }else {
                        stateName = String.format("%1$s", LgTools.getString("Bifen_Overtime_Abbr", "加时"));
                    }
                    break;
                case GameBkState.GameBkStateEventId.OVER_TIME_FIRST_HALF:
                    stateName = LgTools.getString("Bifen_FB_Status_ExtraTime1sthalf_Abbr", "加时上半场");//加时上半场
                    break;
                case GameBkState.GameBkStateEventId.OVER_TIME_SECOND_HALF:
                    stateName = LgTools.getString("Bifen_FB_Status_ExtraTime2sthalf_Abbr", "加时下半场");//加时下半场
                    break;
                case GameBkState.GameBkStateEventId.OVER_TIME_MIDFIELD:
                    stateName = LgTools.getString("Bifen_Overtime_Midfield_Abbr", "加时赛中场");//加时赛中场
                    break;

                case GameBkStateEventId.IN_TERRUPT:
                    stateName = LgTools.getString("Bifen_FB_Status_Interrupted_Abbr", "中断");//中断
                    break;
                case GameBkState.GameBkStateEventId.PENAL_TYKICK:
                    stateName = LgTools.getString("Bifen_FB_Status_Penalty_Abbr", "点球");
                    break;
                case GameBkState.GameBkStateEventId.WAITING_FORPENAL_TYKICK:
                    stateName = LgTools.getString("Bifen_Waiting_For_Penalty_Kick_Abbr", "等待点球决胜");//等待点球决胜
                    break;

                case GameBkState.GameBkStateEventId.PAUSE:
                    stateName = LgTools.getString("Bifen_Pause_Abbr", "暂停");
                    break;
                // As in getState, quarter labels always carry the clock after two spaces; time 0
                // gives the first-quarter short text then "00:00".
                case GameBkStateEventId.SECTION_ONE:
                    stateName = String.format("%1$s  %2$s", LgTools.getString("EventSubStatus_quarter1_Abbr", "第1节"), getTime(time));
                    break;
                case GameBkStateEventId.SECTION_TWO:
                    stateName = String.format("%1$s  %2$s", LgTools.getString("EventSubStatus_quarter2_Abbr", "第2节"), getTime(time));
                    break;
                case GameBkStateEventId.SECTION_THREE:
                    stateName = String.format("%1$s  %2$s", LgTools.getString("EventSubStatus_quarter3_Abbr", "第3节"), getTime(time));
                    break;
                case GameBkStateEventId.FOURTH_QUARTER:
                    stateName = String.format("%1$s  %2$s", LgTools.getString("EventSubStatus_quarter4_Abbr", "第4节"), getTime(time));
                    break;
                default:
                    stateName = LgTools.getString("Bifen_ShowUnderwayEvent", "进行中");
                    break;
            }
        } else if(state == GameBkState.NOT_STARTED){
            switch (eventId){
                case GameBkStateEventId.NOT_STARTED:
                    stateName = LgTools.getString("Bifen_FB_Status_Unstart_Abbr", "未开始");
                    break;
                case GameBkStateEventId.POSTPONE:
                    stateName = LgTools.getString("Bifen_Postpone_Abbr", "延期");
                    break;
                case GameBkStateEventId.PUT_OFF:
                    stateName = LgTools.getString("Bifen_FB_Status_Postponed_Abbr", "推迟");
                    break;
                default:
                    stateName = LgTools.getString("Bifen_FB_Status_Unstart_Abbr", "未开始");//没有未开始这个状态的时候，取未开始文案
            }
        } else if(state == GameBkState.FINISH){
            switch (eventId) {
                case GameBkStateEventId.FINISH:
                    stateName = LgTools.getString("Bifen_FB_Status_Finished_Abbr", "完场");
                    break;
                case GameBkStateEventId.AFTER_PENALTYS_HOOTOUT:
                    stateName = LgTools.getString("Bifen_FB_Status_FinishedAP_Abbr", "点球决胜后");
                    break;
                case GameBkStateEventId.AFTEROVER_TIME:
                    stateName = LgTools.getString("Bifen_FB_Status_FinishedAET_Abbr", "加时赛后");
                    break;
                case GameBkStateEventId.TO_BE_DETERMINED:
                    stateName = LgTools.getString("MT_Undetermined", "待定");
                    break;
                case GameBkStateEventId.ABANDON_THE_GAME:
                    stateName = LgTools.getString("Bifen_Abandon_The_Game_Abbr", "弃赛");
                    break;
                default:
                    stateName = LgTools.getString("Bifen_FB_Status_Finished_Abbr", "完场");
            }
        } else if(state == GameBkState.CANCEL){
            // As in getState, only the cancel event id produces text.
            if(eventId == GameBkStateEventId.CANCEL){
                stateName = LgTools.getString("Bifen_Cancel_Abbr", "取消");
            }
        }
        return stateName;
    }

    /**
     * 获取显示时间的格式 12:22
     */
    private static String getTime(int minuetSeconds){
        // Negative seconds give "", which the callers still place after the separator space.
        if (minuetSeconds < 0)
            return "";
        String time = "";
        // Integer division splits total seconds into whole minutes and leftover seconds; 754 gives
        // 12 and 34, shown as "12:34".
        int min = minuetSeconds/60;
        int sec = minuetSeconds%60;
        // Each part is zero-padded only when below 10, so 65 gives "01:05" and 0 gives "00:00";
        // minutes are not capped, so 6000 gives "100:00".
        time = (min<10?"0"+min:min) + ":" + (sec<10?"0"+sec:sec);
        return time;
    }
}
