/*
 * Holds one player ranking row: sport type, name, image, matches played, goals, assists, a rating
 * kept as text and a position. It also carries a nullable Long row id, with a getter and setter
 * for each field.
 */
package com.garlarel.lib.db.game.collection;

public class PlayerBeanDb {
    public Long id;
    public int sport_type;// 球类型
    public String person_name;//球员名称
    public String person_images;//球员图标
    public int matches;//比赛场次
    public int goals;//进球个数
    public int assist;//球员助攻
    /**
     * The rating is a String, so sorting or comparing by it goes by text order, and "9.5" sorts
     * after "10.0".
     */
    public String player_score;//球员评分
    public int position; //当前排名

    /**
     * Takes all nine fields in declaration order. The five int parameters can be swapped without a
     * compile error, for example goals and assist.
     */
    public PlayerBeanDb(Long id, int sport_type, String person_name,
                        String person_images, int matches, int goals,
                        int assist, String player_score, int position) {
        this.id = id;
        this.sport_type = sport_type;
        this.person_name = person_name;
        this.person_images = person_images;
        this.matches = matches;
        this.goals = goals;
        this.assist = assist;
        this.player_score = player_score;
        this.position = position;
    }

    /**
     * Leaves the strings and the id null and the numbers 0.
     */
    public PlayerBeanDb() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getPerson_images() {
        return person_images;
    }

    public void setPerson_images(String person_images) {
        this.person_images = person_images;
    }

    public int getMatches() {
        return matches;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getAssist() {
        return assist;
    }

    public void setAssist(int assist) {
        this.assist = assist;
    }

    public String getPlayer_score() {
        return player_score;
    }

    public void setPlayer_score(String player_score) {
        this.player_score = player_score;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
