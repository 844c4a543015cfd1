/*
 * Holds a user profile as flat fields with plain getters and setters; no method checks, converts
 * or links one field to another. Text fields start null except brief_introduction, which has
 * placeholder text, and the int counters start at 0.
 */
package com.evratro.garlarel.ui.personal.bean;

import java.util.List;

public class PersonalBean {
    private String signin_integral;
    private String integral;
    /**
     * fans and like are String fields kept apart from fans_num and like_num. Setting one never
     * updates the other, so each caller decides which pair it fills and reads.
     */
    private String fans;
    private String like;
    private int like_num = 0;
    private String nickname;
    private String user_avatar;
    /**
     * The placeholder is returned until setBrief_introduction runs. Passing null there stores
     * null; it does not fall back to this text.
     */
    private String brief_introduction = "该用户很懒，什么都没留下…";
    private int fans_num = 0;
    private String user_id;
    /**
     * Stored in the same object as the profile fields, so anything that passes this bean around
     * also passes the token.
     */
    private String token;
    /**
     * income and gold are kept as String, so number formatting or arithmetic on them is left to
     * the caller.
     */
    private String income;
    private String gold;
    private String follower;
    private int user_type;
    /**
     * A boxed Boolean, so it stays null until set. Code that unboxes getIs_new_user into a boolean
     * throws NullPointerException in that case.
     */
    private Boolean is_new_user;
    private String grade_creator_name;
    private String grade_expert_name;
    /**
     * The *_desc strings are stored apart from the values they sit beside (integral, gold,
     * income), and nothing here keeps them in step.
     */
    private String today_is_signin_desc;
    private String integral_desc;
    private String gold_desc;
    private String income_desc;
    /**
     * Reads false until set. SettingIndexBean keeps its own pay_password, and the two flags are
     * not linked.
     */
    private boolean pay_password;
    /**
     * getSet_meal_list returns this same list object, not a copy, or null if the list was never
     * set.
     */
    private List<String> set_meal_list;
    private int is_apply_for;
    /**
     * freezing_time is a long and freezing_days is an int; the class keeps them independent and
     * derives neither one from the other.
     */
    private long freezing_time;
    private int is_frozen;
    private String expert_title;
    private int freezing_days;
    private int title_type;
    private String color;
    private String small_icons;

    public String getSmall_icons() {
        return small_icons;
    }

    public void setSmall_icons(String small_icons) {
        this.small_icons = small_icons;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getTitle_type() {
        return title_type;
    }

    public void setTitle_type(int title_type) {
        this.title_type = title_type;
    }

    public int getFreezing_days() {
        return freezing_days;
    }

    public void setFreezing_days(int freezing_days) {
        this.freezing_days = freezing_days;
    }

    public String getExpert_title() {
        return expert_title;
    }

    public void setExpert_title(String expert_title) {
        this.expert_title = expert_title;
    }

    public int getIs_frozen() {
        return is_frozen;
    }

    public void setIs_frozen(int is_frozen) {
        this.is_frozen = is_frozen;
    }

    public long getFreezing_time() {
        return freezing_time;
    }

    public void setFreezing_time(long freezing_time) {
        this.freezing_time = freezing_time;
    }

    public int getIs_apply_for() {
        return is_apply_for;
    }

    public void setIs_apply_for(int is_apply_for) {
        this.is_apply_for = is_apply_for;
    }

    public List<String> getSet_meal_list() {
        return set_meal_list;
    }

    public void setSet_meal_list(List<String> set_meal_list) {
        this.set_meal_list = set_meal_list;
    }

    public boolean isPay_password() {
        return pay_password;
    }

    public void setPay_password(boolean pay_password) {
        this.pay_password = pay_password;
    }

    public String getIncome_desc() {
        return income_desc;
    }

    public void setIncome_desc(String income_desc) {
        this.income_desc = income_desc;
    }

    public String getGold_desc() {
        return gold_desc;
    }

    public void setGold_desc(String gold_desc) {
        this.gold_desc = gold_desc;
    }

    public String getIntegral_desc() {
        return integral_desc;
    }

    public void setIntegral_desc(String integral_desc) {
        this.integral_desc = integral_desc;
    }

    public String getToday_is_signin_desc() {
        return today_is_signin_desc;
    }

    public void setToday_is_signin_desc(String today_is_signin_desc) {
        this.today_is_signin_desc = today_is_signin_desc;
    }

    public String getGrade_expert_name() {
        return grade_expert_name;
    }

    public void setGrade_expert_name(String grade_expert_name) {
        this.grade_expert_name = grade_expert_name;
    }

    public String getGrade_creator_name() {
        return grade_creator_name;
    }

    public void setGrade_creator_name(String grade_creator_name) {
        this.grade_creator_name = grade_creator_name;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public Boolean getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(Boolean is_new_user) {
        this.is_new_user = is_new_user;
    }

    /**
     * Declared among the methods, but it is still set to 0 before any constructor body runs, the
     * same as like_num and fans_num.
     */
    private int sub_num = 0;

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getSub_num() {
        return sub_num;
    }

    public void setSub_num(int sub_num) {
        this.sub_num = sub_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getSignin_integral() {
        return signin_integral;
    }

    public void setSignin_integral(String signin_integral) {
        this.signin_integral = signin_integral;
    }

    public String getBrief_introduction() {
        return brief_introduction;
    }

    public void setBrief_introduction(String brief_introduction) {
        this.brief_introduction = brief_introduction;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
