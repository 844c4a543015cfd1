/*
 * Holds a standings table: a count, a list of CoursePoints rows and a Rule. Each row carries a
 * team id, name and image, plus all, win, bal and lose counts, score, lose and integral values,
 * all kept as strings that default to "". The Rule holds a data string and a list of CourseType
 * entries, each with a num, a position, a colour string and a name. count is stored on its own and
 * is not derived from the list size.
 */
package com.evratro.garlarel.ui.course.rank.bean;

import java.util.List;

/**
 * des:积分榜
 *
 */
public class CoursePointsBean {

    private int count;
    /**
     * Null until setList is called, so callers that iterate it need to handle that case.
     */
    private List<CoursePoints> list;
    private Rule rule;

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<CoursePoints> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public List<CoursePoints> getList() {
        return list;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    public Rule getRule() {
        return rule;
    }

    /**
     * Each string field defaults to "", so the getters return empty text rather than null unless a
     * setter stores null.
     */
    public class CoursePoints{

        private int id;
        private String team_name = "";
        private String all_count = "";
        private String win_count = "";
        private String bal_count = "";
        private String lose_count = "";
        private String score = "";
        private String lose = "";
        private String integral = "";
        private String team_image_leyu = "";

        public void setId(int id) {
            this.id = id;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public void setAll_count(String all_count) {
            this.all_count = all_count;
        }

        public void setWin_count(String win_count) {
            this.win_count = win_count;
        }

        public void setBal_count(String bal_count) {
            this.bal_count = bal_count;
        }

        public void setLose_count(String lose_count) {
            this.lose_count = lose_count;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setLose(String lose) {
            this.lose = lose;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setTeam_image_leyu(String team_image_leyu) {
            this.team_image_leyu = team_image_leyu;
        }

        public int getId() {
            return id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public String getAll_count() {
            return all_count;
        }

        public String getWin_count() {
            return win_count;
        }

        public String getBal_count() {
            return bal_count;
        }

        public String getLose_count() {
            return lose_count;
        }

        public String getScore() {
            return score;
        }

        public String getLose() {
            return lose;
        }

        public String getIntegral() {
            return integral;
        }

        public String getTeam_image_leyu() {
            return team_image_leyu;
        }

    }

    /**
     * The inner classes nest two deep. Creating a CourseType needs a Rule instance, which in turn
     * needs a CoursePointsBean, as in bean.new Rule() and then rule.new CourseType().
     */
    public class Rule{

        private String data = "";
        private List<CourseType> list;

        public String getData() {
            return data;
        }

        public List<CourseType> getList() {
            return list;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setList(List<CourseType> list) {
            this.list = list;
        }

        public class CourseType{

            private int num;
            /**
             * num and position both default to 0, and nothing here ties them to indexes in the
             * CoursePoints list.
             */
            private int position;
            /**
             * The default "#FFAD20" is a #RRGGBB hex string and is kept when the data gives no
             * colour.
             */
            private String color = "#FFAD20";
            private String name = "";

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getColor() {
                return color;
            }

            public String getName() {
                return name;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

    }

}
