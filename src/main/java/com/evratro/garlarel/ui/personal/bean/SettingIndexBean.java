/*
 * Holds account-setting state: which third-party logins are bound and their nicknames, the linked
 * phone, email and bank card, and whether withdrawal, payment and login passwords exist. Every
 * member is a plain getter or setter.
 */
package com.evratro.garlarel.ui.personal.bean;

public class SettingIndexBean {

    /**
     * Primitive flags like this one read false until set. A bean that was never filled in
     * therefore reports nothing bound and no passwords present.
     */
    private  boolean logout_status;

    /**
     * Capitalised, unlike the other fields, so setGoogle_nickname can assign it without "this":
     * the lower-case parameter does not shadow it.
     */
    private  String Google_nickname;   //Google关联的邮箱

    private  boolean build_google;   //   是否绑定谷歌

    private  boolean build_qq;   //   是否绑定qq

    private  boolean build_wb;   //   是否绑定微博

    private  boolean build_apple;   //   是否绑定苹果

    private  boolean build_wx;   //   是否绑定微信

    private  String wx_nickname;   //微信昵称

    private  String qq_nickname;   //qq昵称

    private  String wb_nickname;   //微博昵称

    /**
     * Despite the is_ prefix this is a String, so callers compare text rather than test a boolean,
     * and it is null until set.
     */
    private  String is_real_name;

    private  String phone;   //关联的手机号

    /**
     * Unlike the login accounts, email has no matching build_ flag, so whether one is set has to
     * be read from the string itself.
     */
    private  String email;
    /**
     * Kept as text, so the card number is stored and returned exactly as given, with no numeric
     * parsing.
     */
    private  String  bank_card; //  银行卡号

    private  boolean is_withdrawal; //  是否绑定提现账户

    /**
     * Separate from exist_password: this flag covers the payment password and that one the login
     * password, and each is set on its own.
     */
    private  boolean pay_password;   //   是否有支付密码

    private boolean exist_password;  //  是否有账户登录密码



    public String getGoogle_nickname() {
        return Google_nickname;
    }

    public void setGoogle_nickname(String google_nickname) {
        Google_nickname = google_nickname;
    }

    public boolean isBuild_google() {
        return build_google;
    }

    public void setBuild_google(boolean build_google) {
        this.build_google = build_google;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isIs_withdrawal() {
        return is_withdrawal;
    }

    public void setIs_withdrawal(boolean is_withdrawal) {
        this.is_withdrawal = is_withdrawal;
    }

    public String getWx_nickname() {
        return wx_nickname;
    }

    public void setWx_nickname(String wx_nickname) {
        this.wx_nickname = wx_nickname;
    }

    public String getQq_nickname() {
        return qq_nickname;
    }

    public void setQq_nickname(String qq_nickname) {
        this.qq_nickname = qq_nickname;
    }

    public String getWb_nickname() {
        return wb_nickname;
    }

    public void setWb_nickname(String wb_nickname) {
        this.wb_nickname = wb_nickname;
    }

    public String getIs_real_name() {
        return is_real_name;
    }

    public void setIs_real_name(String is_real_name) {
        this.is_real_name = is_real_name;
    }

    public boolean isBuild_apple() {
        return build_apple;
    }

    public void setBuild_apple(boolean build_apple) {
        this.build_apple = build_apple;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public boolean isPay_password() {
        return pay_password;
    }

    public void setPay_password(boolean pay_password) {
        this.pay_password = pay_password;
    }

    public boolean isLogout_status() {
        return logout_status;
    }

    public void setLogout_status(boolean logout_status) {
        this.logout_status = logout_status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isExist_password() {
        return exist_password;
    }

    public void setExist_password(boolean exist_password) {
        this.exist_password = exist_password;
    }

    public boolean isBuild_wx() {
        return build_wx;
    }

    public void setBuild_wx(boolean build_wx) {
        this.build_wx = build_wx;
    }

    public boolean isBuild_qq() {
        return build_qq;
    }

    public void setBuild_qq(boolean build_qq) {
        this.build_qq = build_qq;
    }

    public boolean isBuild_wb() {
        return build_wb;
    }

    public void setBuild_wb(boolean build_wb) {
        this.build_wb = build_wb;
    }

}
