/*
 * Holds the data for an expert's home page as plain fields, each with a getter and a setter and no
 * checks or derived values. Int fields read 0 and reference fields read null until their setter is
 * called. The class is Serializable, so the whole object, including the win_tag, list and array
 * fields, goes through Java serialization together.
 */
package com.evratro.garlarel.ui.circles.response;

import com.evratro.garlarel.ui.expert.bean.ExpertTab;

import java.io.Serializable;
import java.util.List;

/**
 * 该bean针对专家主页
 */
public class UserInfo2 implements Serializable {
    /**
     * Starts at 0, like every int field here, until setUser_id is called.
     */
    private int user_id;
    private String user_avatar;
    private String nickname;//昵称
    private String expert_title_icon;
    private int type;//当前访问用户属性

    private int is_open;

    private int post_num;

    public String getNational_flag() {
        return national_flag;
    }

    public void setNational_flag(String national_flag) {
        this.national_flag = national_flag;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the result changes this bean;
     * null until setPlan_type is called.
     */
    public int[] getPlan_type() {
        return plan_type;
    }

    /**
     * Keeps the caller's array by reference, so later changes the caller makes to it show up here.
     */
    public void setPlan_type(int[] plan_type) {
        this.plan_type = plan_type;
    }

    /**
     * Like getPlan_type, this hands out the stored array reference, or null if none was set.
     */
    public int[] getPlan_record() {
        return plan_record;
    }

    public void setPlan_record(int[] plan_record) {
        this.plan_record = plan_record;
    }

    /**
     * These fields are declared after their accessors; field order has no effect on the getters
     * and setters above.
     */
    private int[] plan_type;
    private int[] plan_record;

    private String expert_title;
    private String expert_title_bgc;

    public String getExpert_title_icon() {
        return expert_title_icon;
    }

    public void setExpert_title_icon(String expert_title_icon) {
        this.expert_title_icon = expert_title_icon;
    }

    private String national_flag;

    public String getExpert_title() {
        return expert_title;
    }

    public void setExpert_title(String expert_title) {
        this.expert_title = expert_title;
    }

    public String getExpert_title_bgc() {
        return expert_title_bgc;
    }

    public void setExpert_title_bgc(String expert_title_bgc) {
        this.expert_title_bgc = expert_title_bgc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public int getPost_num() {
        return post_num;
    }

    public void setPost_num(int post_num) {
        this.post_num = post_num;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    /**
     * A separate value from type; the two are stored and read independently, and neither setter
     * touches the other.
     */
    private int user_type;
    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }
    public int getUser_type() {
        return user_type;
    }

    /**
     * Serializing this bean also serializes win_tag, which throws NotSerializableException when
     * the field is non-null and ExpertTab does not implement Serializable.
     */
    private ExpertTab win_tag;

    public void setWin_tag(ExpertTab win_tag) {
        this.win_tag = win_tag;
    }

    public ExpertTab getWin_tag() {
        return win_tag;
    }

    private String grade_name;

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getGrade_name() {
        return grade_name;
    }

    /**
     * Stored and returned by reference, with no copy, so callers share one list with this bean.
     */
    private List<String> adept_tag;

    public void setAdept_tag(List<String> adept_tag) {
        this.adept_tag = adept_tag;
    }

    public List<String> getAdept_tag() {
        return adept_tag;
    }

    private int onsale_num;

    public void setOnsale_num(int onsale_num) {
        this.onsale_num = onsale_num;
    }

    public int getOnsale_num() {
        return onsale_num;
    }


    private int fans_num;

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    private int sub_num;

    public void setSub_num(int sub_num) {
        this.sub_num = sub_num;
    }

    public int getSub_num() {
        return sub_num;
    }

    private int view_num;

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public int getView_num() {
        return view_num;
    }

    private int benefit_num;

    public void setBenefit_num(int benefit_num) {
        this.benefit_num = benefit_num;
    }

    public int getBenefit_num() {
        return benefit_num;
    }

    // user pre
    private int follower_num;//关注量
    private int like_num;//赞（收藏）量

    public void setFollower_num(int follower_num) {
        this.follower_num = follower_num;
    }

    public int getFollower_num() {
        return follower_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getLike_num() {
        return like_num;
    }


    // user detail
    private String record_num;
    private int plan_num;
    private int article_num;
    private int fan_circle_num;
    private String brief_introduction;
    private int is_subscribe;//0未订阅1已订阅
    private int is_follow;//0未关注1已关注

    /**
     * record_num is the one count kept as a String, so it is stored as the text given and any
     * numeric use needs parsing by the caller.
     */
    public void setRecord_num(String record_num) {
        this.record_num = record_num;
    }

    public String getRecord_num() {
        return record_num;
    }

    public void setPlan_num(int plan_num) {
        this.plan_num = plan_num;
    }

    public int getPlan_num() {
        return plan_num;
    }

    public void setArticle_num(int article_num) {
        this.article_num = article_num;
    }

    public int getArticle_num() {
        return article_num;
    }

    public void setFan_circle_num(int fan_circle_num) {
        this.fan_circle_num = fan_circle_num;
    }

    public int getFan_circle_num() {
        return fan_circle_num;
    }

    public void setBrief_introduction(String brief_introduction) {
        this.brief_introduction = brief_introduction;
    }

    public String getBrief_introduction() {
        return brief_introduction;
    }

    /**
     * Accepts any int; nothing here keeps the value to the 0 or 1 described at the field.
     */
    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    /**
     * Accepts any int as well, with no check against the 0 or 1 meanings.
     */
    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_follow() {
        return is_follow;
    }
}
