/*
 * Copies a live basketball push update onto a cached match bean, then hands the bean back to the
 * shared cache list. refreshBean changes the bean in place: it overwrites status, total scores,
 * start time and remaining time. It rebuilds the odds from the push odds in the same order. It
 * also rebuilds each team's score list, keeping only entries whose tag contains "Period".
 * Separately, each team's lastSore is set from the final score entry, whatever its tag.
 */
package com.evratro.garlarel.ui.game.home.bk.basketball.bean;

import com.garlarel.lib.bean.home.NowBeanBk;
import com.garlarel.lib.bean.socket.push.Push1007;
import com.garlarel.lib.db.game.cache.CacheNowBeanList;

import java.util.ArrayList;
import java.util.List;

public class NowBeanBkDao {

    public static int hehe=0;

    public static void refreshBean(NowBeanBk nowBeanBk, Push1007 push1007Bk) {

        // 篮球的状态
        nowBeanBk.event_status_result = push1007Bk.getEvent_status_result();
        nowBeanBk.event_status_id = push1007Bk.getEvent_status_id();

        nowBeanBk.team_main_score = push1007Bk.getTeam_main_score();
        nowBeanBk.team_cust_score = push1007Bk.getTeam_cust_score();

        nowBeanBk.start_time = push1007Bk.getStart_time();
        nowBeanBk.time_remaining = push1007Bk.getTime_remaining();

        // The odds list is replaced outright, not merged: one new Odds is made per push entry, so
        // empty push odds leave the bean with an empty list.
        List<NowBeanBk.Odds> tempOddsList = new ArrayList<>();
        for (int i = 0; i < push1007Bk.getOdds().size(); i++) {
            NowBeanBk.Odds tempOdds = new NowBeanBk.Odds();
            tempOddsList.add(tempOdds);

            Push1007.Odds odds = push1007Bk.getOdds().get(i);
            tempOdds.odds_cust = odds.getOdds_cust();
            tempOdds.odds_main = odds.getOdds_main();

            tempOdds.odds_title = odds.getOdds_title();
            tempOdds.odds_type = odds.getOdds_type();
        }
        nowBeanBk.setOdds(tempOddsList);

        // 只保留各节比分, 最后一项作为最新比分
        List<NowBeanBk.TeamInfo.Scores> scoresListMain = new ArrayList<>();
        for (int i = 0; i < push1007Bk.getScores().getTeam_main().size(); i++) {
            NowBeanBk.TeamInfo.Scores tempTeamScore=new NowBeanBk.TeamInfo.Scores();

            Push1007.Scores.TeamTagInfo teamTagInfo=push1007Bk.getScores().getTeam_main().get(i);
            tempTeamScore.tag=teamTagInfo.getTag();
            tempTeamScore.score= teamTagInfo.getScore();
            if(tempTeamScore.tag.contains("Period")){
                scoresListMain.add(tempTeamScore);
            }

            if(i==push1007Bk.getScores().getTeam_main().size()-1){
                nowBeanBk.getTeam_main().lastSore=teamTagInfo.getScore();
            }
        }
        nowBeanBk.getTeam_main().setScores(scoresListMain);

        // Applies the same period filter and last-entry rule to the cust team.
        List<NowBeanBk.TeamInfo.Scores> scoresListCust = new ArrayList<>();
        for (int i = 0; i < push1007Bk.getScores().getTeam_cust().size(); i++) {
            NowBeanBk.TeamInfo.Scores tempTeamScore=new NowBeanBk.TeamInfo.Scores();

            Push1007.Scores.TeamTagInfo teamTagInfo=push1007Bk.getScores().getTeam_cust().get(i);
            tempTeamScore.tag=teamTagInfo.getTag();
            tempTeamScore.score= teamTagInfo.getScore();
            if(tempTeamScore.tag.contains("Period")){
                scoresListCust.add(tempTeamScore);
            }

            if(i==push1007Bk.getScores().getTeam_cust().size()-1){
                nowBeanBk.getTeam_cust().lastSore=teamTagInfo.getScore();
            }
        }
        nowBeanBk.getTeam_cust().setScores(scoresListCust);

        // The bean is cached only after every field has been updated.
        CacheNowBeanList.getIntance().setCacheListBK(nowBeanBk);
    }
}
