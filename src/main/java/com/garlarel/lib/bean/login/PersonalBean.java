/*
 * Holds the profile data shown for a user: identity and token, display text, counts, balances and
 * their descriptions, expert and creator grade names, freeze and application state, and a
 * UserRight object of per-feature permission values. Apart from getUser_rights, each accessor just
 * stores or returns its private field. Several counts exist in two forms, a String one such as
 * fans or like and an int one such as fans_num or like_num. The two forms are set independently,
 * so code must read the form it needs. UserRight is also used by LoginBean, which keeps its own
 * reference of this type.
 */
package com.garlarel.lib.bean.login;

import java.util.List;

public class PersonalBean {



    /**
     * Starts as a fixed, non-empty placeholder text, so getBrief_introduction returns that text
     * rather than null until a setter replaces it. Passing null to the setter afterwards does make
     * the field null.
     */
    private String brief_introduction = "该用户很懒，什么都没留下…";
    private UserRight user_rights;
    private String nickname;
    private String user_avatar;
    /**
     * The counts and balances in this group are Strings holding whatever text was assigned;
     * nothing here parses them or checks that they are numbers.
     */
    private String fans;
    private String follower;
    private String like;
    private String gold;
    private String integral;
    private String token;
    private int user_type;
    private Boolean is_new_user;
    /**
     * A String here but an int in LoginBean and TouristBean, so moving an id between these beans
     * needs an explicit conversion.
     */
    private String user_id;
    private String grade_expert_name;
    private String grade_creator_name;
    private String income;
    private String income_desc;
    private String gold_desc;
    private String integral_desc;
    private String signin_integral;
    private String today_is_signin_desc;
    /**
     * Has no initialiser, so it is null until setSet_meal_list runs, unlike the list fields in
     * NowBeanBk, which start empty.
     */
    private List<String> set_meal_list;
    /**
     * These int counts start at 0 and are separate from the String fans, like and follower fields
     * above; setting one form never changes the other.
     */
    private int fans_num = 0;
    private int like_num = 0;
    private int sub_num = 0;
    /**
     * A primitive boolean, so it reads false when unset, while is_new_user is a Boolean and reads
     * null.
     */
    private boolean pay_password;
    private String small_icons;
    private String color;
    private int title_type;
    private int freezing_days;
    private int is_frozen;
    private long freezing_time;
    private int is_apply_for;
    private String expert_title;

    private int coupon_number;


    public int getCoupon_number() {
        return coupon_number;
    }

    public void setCoupon_number(int coupon_number) {
        this.coupon_number = coupon_number;
    }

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

    /**
     * Returns the stored reference itself, which may be null; iterating over a null result throws
     * NullPointerException.
     */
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

    public UserRight getUser_rights() {
        // The first read installs a new UserRight with every permission value at 0 and keeps it.
        // Later reads return the same object, so writes made through it stick.
        if (user_rights == null) user_rights = new UserRight();
        return user_rights;
    }

    public void setUser_rights(UserRight user_rights) {
        this.user_rights = user_rights;
    }

    /**
     * One public int per feature, each 0 when created through getUser_rights. Nothing in this
     * class reads or interprets the values, so their meaning lies with the code that sets and
     * checks them.
     */
    public static class UserRight {
        public int buy_plan;
        public int publish_plan;
        public int post_comments;
        public int post;
        public int recharge;
        public int withdraw;
        public int fan_circle;
        public int talk_ball;

        public int article;
        public int article_comments;

        public int get_integral;
        public int integral_exchange;

        public int user_nickname;
        public int user_avatar;
        public int brief_introduction;

        public int like;

    }
}
