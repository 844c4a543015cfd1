/*
 * Holds a list of Course records together with a date_time string. Each Course describes one match
 * with these fields: an id and a cpt_date string, main and cust team names, ids and images, and a
 * score string. It also has two integer scores, game_time and date_time as longs, and an
 * is_collect flag. Fields start as empty strings, zeros or true, and getters return those values
 * until a setter or a deserializer replaces them.
 */
package com.evratro.garlarel.ui.course.rank.bean;

import java.util.List;

/**
 * des:记录列表
 *
 */
public class CourseBean {

    private List<Course> list;
    /**
     * This date_time is a String, while Course.date_time is a long. They are separate fields, and
     * setting one leaves the other unchanged.
     */
    private String date_time;

    public List<Course> getList() {
        return list;
    }

    public void setList(List<Course> list) {
        this.list = list;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    /**
     * An inner, non-static class, so creating one in code needs an enclosing CourseBean, as in
     * bean.new Course().
     */
    public class Course {

        private String id = "";
        private String cpt_date = "";
        private String main_team_name = "";
        private String cust_team_name = "";
        /**
         * Holds the score as text alongside the integers team_main_score and team_cust_score.
         * Nothing here links them, so setting one does not update the others.
         */
        private String score = "";
        private int main_team_id = 0;
        private int cust_team_id = 0;
        private String main_image = "";
        private String cust_image = "";
        private long game_time = 0;
        /**
         * Public and true by default, so it can be read or written directly as well as through
         * isIs_collect and setIs_collect.
         */
        public boolean is_collect = true;
        private long date_time = 0;
        private int team_main_score = 0;
        private int team_cust_score = 0;

        public int getCust_team_id() {
            return cust_team_id;
        }

        public void setCust_team_id(int cust_team_id) {
            this.cust_team_id = cust_team_id;
        }

        public long getDate_time() {
            return date_time;
        }

        public void setDate_time(long date_time) {
            this.date_time = date_time;
        }

        public long getGame_time() {
            return game_time;
        }

        public void setGame_time(long game_time) {
            this.game_time = game_time;
        }

        /**
         * The name is the "is" getter prefix followed by the field name is_collect.
         */
        public boolean isIs_collect() {
            return is_collect;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public int getTeam_main_score() {
            return team_main_score;
        }

        public void setTeam_main_score(int team_main_score) {
            this.team_main_score = team_main_score;
        }

        public int getTeam_cust_score() {
            return team_cust_score;
        }

        public void setTeam_cust_score(int team_cust_score) {
            this.team_cust_score = team_cust_score;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCpt_date(String cpt_date) {
            this.cpt_date = cpt_date;
        }

        public void setMain_team_name(String main_team_name) {
            this.main_team_name = main_team_name;
        }

        public void setCust_team_name(String cust_team_name) {
            this.cust_team_name = cust_team_name;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setMain_team_id(int main_team_id) {
            this.main_team_id = main_team_id;
        }

        public void setMain_image(String main_image) {
            this.main_image = main_image;
        }

        public void setCust_image(String cust_image) {
            this.cust_image = cust_image;
        }

        public String getId() {
            return id;
        }

        public String getCpt_date() {
            return cpt_date;
        }

        public String getMain_team_name() {
            return main_team_name;
        }

        public String getCust_team_name() {
            return cust_team_name;
        }

        public String getScore() {
            return score;
        }

        public int getMain_team_id() {
            return main_team_id;
        }

        public String getMain_image() {
            return main_image;
        }

        public String getCust_image() {
            return cust_image;
        }

    }

}
