/*
 * Plain holder for one guess question: its id and text, the home and away scores, the match time,
 * and a list of answers. Every field has a getter and a setter, and no getter substitutes
 * defaults. Unlike the feed beans, getAnswers and the name getters can return null, so callers
 * must check.
 */
package com.evratro.garlarel.ui.home.v2.bean;

import java.util.List;

/**
 * 竞猜题目详情 (question/question_detail): the question, the match score and minute it was asked at,
 * and its answers with the share of users who picked each.
 */
public class GuessBean {

    private int question_id;
    private String question_name;
    private int home_score;
    private int away_score;
    /**
     * Integer minute; the getter does no conversion.
     */
    private int match_time;
    private List<answersBean> answers;

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_name() {
        return question_name;
    }

    public void setQuestion_name(String question_name) {
        this.question_name = question_name;
    }

    public int getHome_score() {
        return home_score;
    }

    public void setHome_score(int home_score) {
        this.home_score = home_score;
    }

    public int getAway_score() {
        return away_score;
    }

    public void setAway_score(int away_score) {
        this.away_score = away_score;
    }

    public int getMatch_time() {
        return match_time;
    }

    public void setMatch_time(int match_time) {
        this.match_time = match_time;
    }

    public List<answersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<answersBean> answers) {
        this.answers = answers;
    }

    /**
     * One answer choice. answer_percent is an int, so any share is carried as a whole number.
     */
    public static class answersBean {
        private int answer_id;
        private String answer_name;
        private int answer_percent;

        public int getAnswer_id() {
            return answer_id;
        }

        public void setAnswer_id(int answer_id) {
            this.answer_id = answer_id;
        }

        public String getAnswer_name() {
            return answer_name;
        }

        public void setAnswer_name(String answer_name) {
            this.answer_name = answer_name;
        }

        public int getAnswer_percent() {
            return answer_percent;
        }

        public void setAnswer_percent(int answer_percent) {
            this.answer_percent = answer_percent;
        }
    }
}
