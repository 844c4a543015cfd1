/*
 * Holds league standings split into rounds and exposes them as one flat row list for a grouped
 * view. getChildSize fills pointsLeagueDetailList once from every round's getList(), which numbers
 * the teams and puts a header row first. getChild then reads that cached list by index, so
 * getChildSize must be called before getChild.
 */
package com.evratro.garlarel.ui.course.rank.bean;

import java.util.ArrayList;
import java.util.List;

public class PointsLeagueBean {

    public String lable_title;
    public List<LeagueList> list = new ArrayList<>();
    public List<LeagueList.PointsLeagueDetail> pointsLeagueDetailList = new ArrayList<LeagueList.PointsLeagueDetail>();

    /**
     * Reads only the cache; an index at or past its size makes ArrayList.get throw.
     */
    public LeagueList.PointsLeagueDetail getChild(int groupPosition) {
        return pointsLeagueDetailList.get(groupPosition);
    }

    public int getChildSize() {
        // Fills only while the cache is empty, so rounds added after the first fill are not picked
        // up; with no rounds it stays empty and the loop reruns on each call.
        if (pointsLeagueDetailList.size() == 0) {
            for (LeagueList league : list) {
                for (LeagueList.PointsLeagueDetail detail : league.getList()) {
                    pointsLeagueDetailList.add(detail);
                }
            }
        }
        return pointsLeagueDetailList.size();
    }

    public class LeagueList {

        public String round_name;
        public List<PointsLeagueDetail> list = new ArrayList<>();

        public class PointsLeagueDetail {

            public int win;
            public int goalsfor;
            public int stage_type;
            public int points;
            public int goalsagainst;
            public int losses;
            public int template_id;
            public int id;
            public int gamesplayed;
            public int draws;
            public int stage_type_pid;
            public String team_name = "";
            public String index = "";
            public boolean isGoup;
            public String team_image = "";
        }

        /**
         * 给每一项编号，在列表开头插入一个分组标题项
         */
        public List<PointsLeagueDetail> getList() {
            if (list == null)
                list = new ArrayList<>();

            PointsLeagueDetail detail = new PointsLeagueDetail();
            detail.isGoup = true;
            detail.team_name = round_name;
            // Two teams become '1.' and '2.', then the header is inserted at index 0, giving three
            // rows.
            int number = 1;
            for (PointsLeagueDetail pointsLeagueDetail : list) {
                pointsLeagueDetail.index = number + ".";
                number++;
            }
            list.add(0, detail);
            return list;
        }
    }
}
