/*
 * Carries the account data for a signed-in user: ids, token, profile text and images, counters,
 * expert and freeze details, and a rights object. Every field is private and reached through
 * getters and setters, and two methods add behaviour. isSingIN ignores the bean and asks the
 * SPfUtil shared instance for a stored flag. getUser_rights creates an empty
 * PersonalBean.UserRight on first read, so callers never receive null. The rights type is shared
 * with PersonalBean, so the same object can be handed between the two beans.
 */
package com.garlarel.lib.bean.login;

import com.garlarel.lib.db.SPfUtil;

public class LoginBean {


    private int user_id;
    /**
     * The explicit zero initialisers here and on is_frozen and is_apply_for match Java's default
     * for int; they only make the starting value visible.
     */
    private int user_type = 0;
    private String nickname;
    /**
     * Boxed Boolean, unlike pay_password, so it stays null until set and getIs_new_user can return
     * null. Unboxing that null into a boolean throws NullPointerException; the same holds for
     * is_build_phone.
     */
    private Boolean is_new_user;
    private String token;
    private int sex;
    private String user_avatar;
    private String background_img;
    private int status;
    private int register_type;
    private long add_time;
    private String code;
    private Boolean is_build_phone;
    private int fans;
    private int like;
    private boolean pay_password;
    private String brief_introduction;
    private String expert_title;
    private int expert_type;
    private int is_frozen = 0;
    private long freezing_time;
    private int Freezing_days;
    private int is_apply_for=0;
    private int coupon_number;

    public int getCoupon_number() {
        return coupon_number;
    }

    public void setCoupon_number(int coupon_number) {
        this.coupon_number = coupon_number;
    }

    public int getIs_apply_for() {
        return is_apply_for;
    }

    public void setIs_apply_for(int is_apply_for) {
        this.is_apply_for = is_apply_for;
    }

    public long getFreezing_time() {
        return freezing_time;
    }

    public void setFreezing_time(long freezing_time) {
        this.freezing_time = freezing_time;
    }

    public int getFreezing_days() {
        return Freezing_days;
    }

    public void setFreezing_days(int freezing_days) {
        Freezing_days = freezing_days;
    }

    public int getIs_frozen() {
        return is_frozen;
    }

    public void setIs_frozen(int is_frozen) {
        this.is_frozen = is_frozen;
    }

    public int getExpert_type() {
        return expert_type;
    }

    public void setExpert_type(int expert_type) {
        this.expert_type = expert_type;
    }

    public String getBrief_introduction() {
        return brief_introduction;
    }

    public void setBrief_introduction(String brief_introduction) {
        this.brief_introduction = brief_introduction;
    }

    public String getExpert_title() {
        return expert_title;
    }

    public void setExpert_title(String expert_title) {
        this.expert_title = expert_title;
    }

    /**
     * Stays null until getUser_rights or setUser_rights runs.
     */
    private PersonalBean.UserRight user_rights;

    public boolean isPay_password() {
        return pay_password;
    }

    public void setPay_password(boolean pay_password) {
        this.pay_password = pay_password;
    }

    /**
     * There are two setAdd_time overloads, and both write the long field. A call with an int
     * argument picks the int version, which widens the value without loss.
     */
    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Boolean getIs_build_phone() {
        return is_build_phone;
    }

    public void setIs_build_phone(Boolean is_build_phone) {
        this.is_build_phone = is_build_phone;
    }

    public int getRegister_type() {
        return register_type;
    }

    public void setRegister_type(int register_type) {
        this.register_type = register_type;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public long getAdd_time() {
        return add_time;
    }

    /**
     * Overload for int arguments; Java picks it over the long version for an int literal, and the
     * value widens to long before it is stored.
     */
    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Boolean getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(Boolean is_new_user) {
        this.is_new_user = is_new_user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Reads the boolean stored under the key ISSINGIN through SPfUtil's shared instance, not from
     * any field of this bean. So every LoginBean gives the same answer at a given moment, whatever
     * its own token or user_id.
     */
    public Boolean isSingIN() {
        return SPfUtil.getInstance().getBoolean("ISSINGIN");
    }

    public PersonalBean.UserRight getUser_rights() {
        // Lazily creates a UserRight whose int fields all start at 0 and keeps it. Repeated calls
        // return the same object, so changes made through it persist.
        if (user_rights == null) user_rights = new PersonalBean.UserRight();
        return user_rights;
    }

    public void setUser_rights(PersonalBean.UserRight user_rights) {
        // Passing null here only clears the stored object; the next getUser_rights call makes a
        // fresh, empty one.
        this.user_rights = user_rights;
    }

}
