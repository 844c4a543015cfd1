/*
 * Data for one player ranking list: a count and its rows, where each row holds a player's id,
 * name, image, score text and team. Getters and setters do no checks, so list is returned as
 * stored and may be null.
 */
package com.evratro.garlarel.ui.course.rank.bean;

import java.util.List;

/**
 * des:资料库球员榜（match-player-list）
 */
public class CourseCastrolBean {

    /**
     * count is stored apart from list, and nothing here keeps it equal to the list size.
     */
    private int count;
    private List<CourseCastrol> list;

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<CourseCastrol> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public List<CourseCastrol> getList() {
        return list;
    }

    public static class CourseCastrol {

        private int id;
        private String name;
        private String image;
        /**
         * scores is a String, not a number, so the server text is kept as-is with no parsing or
         * rounding.
         */
        private String scores;
        private int team_id;
        private String team_image_leyu;

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setScores(String scores) {
            this.scores = scores;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public void setTeam_image_leyu(String team_image_leyu) {
            this.team_image_leyu = team_image_leyu;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getScores() {
            return scores;
        }

        public int getTeam_id() {
            return team_id;
        }

        public String getTeam_image_leyu() {
            return team_image_leyu;
        }
    }
}
