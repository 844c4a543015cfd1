/*
 * Carries one player's profile as plain fields with a getter and setter each, named in snake_case.
 * Every value passes through unchanged: nothing is parsed, checked or derived here, so callers see
 * exactly what was stored. Being Serializable, the whole object can be put into a Bundle or an
 * Intent extra and passed between screens.
 */
package com.evratro.garlarel.ui.ballplayer;

import java.io.Serializable;

/**
 * 球员资料（team/player/data/old）。球员页头部直接显示，球员资料标签页转成 PlayerDataBean 显示。
 */
public class GetPlayerDataResp implements Serializable {

    /**
     * The int fields read 0 until set, so 0 is not a real id or team id.
     */
    private int person_id;
    private String person_name;
    private String english_name;
    private String contry;
    /**
     * age is stored as given and is not derived from brithday; the two are not kept in step.
     */
    private int age;
    private String brithday;
    private int team_id;
    private String team_name;
    private String position;
    /**
     * clothes_num reads 0 when unset, so a real 0 cannot be told apart from a missing number.
     */
    private int clothes_num;
    /**
     * Height and weight are strings, so any unit or format stays as received; like the other
     * strings they are null until set.
     */
    private String height;
    private String weight;
    private String image;
    private String honor;

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public String getPerson_name() {
        return person_name;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getContry() {
        return contry;
    }

    public void setContry(String contry) {
        this.contry = contry;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBrithday() {
        return brithday;
    }

    public void setBrithday(String brithday) {
        this.brithday = brithday;
    }

    public int getTeam_id() {
        return team_id;
    }

    public void setTeam_id(int team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getClothes_num() {
        return clothes_num;
    }

    public void setClothes_num(int clothes_num) {
        this.clothes_num = clothes_num;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }
}
