package com.garlarel.lib.manager.gamedetail;

/**
 * In the methods below, matchDate is a date string in the format the javadoc shows.
 */
public interface GameDetailManagerImp {

    /**
     * 跳转战队详情
     * @param data
     */
    void openTeamDetailActivity(int data);

    /**
     * 跳转专家详情
     * @param data
     */
    void openGameExpertDetailActivity(int data,int data1);

    /**
     * 跳转球员详情
     * @param data
     */
    void openBallPlayerActivity(int data);

    /**
     * 跳转球赛详情
     * @param matchId 比赛id
     * @param matchDate 时间 '2021-07-12'
     */
    void openBallGameDetailsActivity(int matchId, String matchDate);
    /**
     * Same as above, with an added position.
     */
    void openBallGameDetailsActivity(int matchId, String matchDate,int position);
    /**
     * The Bk variants take the same arguments as the non-Bk ones.
     */
    void openBallGameDetailsActivityBk(int matchId, String matchDate,int position);
    void openBallGameDetailsActivityBk(int matchId, String matchDate);
}
