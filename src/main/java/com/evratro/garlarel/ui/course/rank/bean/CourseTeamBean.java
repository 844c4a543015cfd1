/*
 * Holds a count and a list of CourseTeam rows, each with an id, team_name, team_image_leyu and
 * totals. CourseTeamAdapter reads these rows by position to fill its list.
 */
package com.evratro.garlarel.ui.course.rank.bean;

import java.util.List;

/**
 * des:积分榜进球和失球
 *
 */
public class CourseTeamBean {

    /**
     * Stored separately from list, so it need not equal list.size(); the adapter takes its item
     * count from the list instead.
     */
    private int count;
    private List<CourseTeam> list;

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<CourseTeam> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public List<CourseTeam> getList() {
        return list;
    }

    public class CourseTeam{

        private int id;
        private String team_name;
        private String team_image_leyu;
        /**
         * A String, so the adapter's setText shows it as text. Unlike the "" defaults in the other
         * beans, it stays null until set.
         */
        private String totals;

        public void setId(int id) {
            this.id = id;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setTeam_image_leyu(String team_image_leyu) {
            this.team_image_leyu = team_image_leyu;
        }

        public void setTotals(String totals) {
            this.totals = totals;
        }

        public int getId() {
            return id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getTeam_image_leyu() {
            return team_image_leyu;
        }

        public String getTotals() {
            return totals;
        }

    }
}
