/*
 * Mutable settings holder with dozens of fields, most with a getter and setter that only read or
 * write the field, plus four inner classes for nested groups. Defaults differ by field: ints start
 * at 0 and most strings start empty, but iso_code, integral and center_tab start null. A few
 * getters add logic: getIs_capture maps null to false, and getAliyun_picture_param and
 * getH5_address create and store an empty object when none is set, so they never return null. The
 * inner classes are non-static, so creating one needs an enclosing SiteInfoBean.
 */
package com.garlarel.lib.bean;

import java.util.ArrayList;
import java.util.List;

public class SiteInfoBean {

    /**
     * These seven int fields have no initializer and so start at 0; their getters and setters are
     * spread through the class.
     */
    private int display_mode;
    private int post_recommend;
    private int wx_login;
    private int qq_login;
    private int wb_login;
    private int comment_area;
    private int circle_entrance;
    /**
     * Like the other strings given an empty default, this stays non-null only until a setter
     * passes null; apart from getIs_capture and the two lazy object getters, no getter guards
     * against null.
     */
    private String income_tax = "";

    /**
     * 0暂不开启 1开启 2启动获取游戏列表 3 只启动登录后显示
     */
    private int champions_status = 0;
    /**
     * Returns the raw code; nothing here limits it to the four documented values, so an unknown
     * code passes straight through.
     */
    public int getChampions_status() {
        return champions_status;
    }
    public void setChampions_status(int champions_status) {
        this.champions_status = champions_status;
    }

    /**
     * 0:关闭 1：开启
     */
    private int odds_status = 0;
    /**
     * Returned as stored; a value other than 0 or 1 is not rejected.
     */
    public int getOdds_status() {
        return odds_status;
    }
    public void setOdds_status(int odds_status) {
        this.odds_status = odds_status;
    }

    /**
     * 可升级数
     */
    private int upgrade_num=0;
    /**
     * A plain count with no bounds check; a negative value given to the setter comes back
     * unchanged.
     */
    public int getUpgrade_num() {
        return upgrade_num;
    }
    public void setUpgrade_num(int upgrade_num) {
        this.upgrade_num = upgrade_num;
    }

    public int getCircle_entrance() {
        return circle_entrance;
    }
    public void setCircle_entrance(int circle_entrance) {
        this.circle_entrance = circle_entrance;
    }

    public int getComment_area() {
        return comment_area;
    }
    public void setComment_area(int comment_area) {
        this.comment_area = comment_area;
    }

    public int getPost_recommend() {
        return post_recommend;
    }
    public void setPost_recommend(int post_recommend) {
        this.post_recommend = post_recommend;
    }


    /**
     * 是否开启录屏
     */
    private Boolean is_capture=false;
    /**
     * Boxed so the setter can store null; the getter turns null into false, so after
     * setIs_capture(null) a caller that unboxes the result gets false instead of an exception.
     */
    public Boolean getIs_capture() {
        return is_capture==null?false:is_capture;
    }
    public void setIs_capture(Boolean is_capture) {
        this.is_capture = is_capture;
    }

    /**
     * wx_login, qq_login and wb_login are independent ints, each starting at 0 and changed only
     * through its own setter.
     */
    public int getWx_login() {
        return wx_login;
    }
    public void setWx_login(int wx_login) {
        this.wx_login = wx_login;
    }
    public int getQq_login() {
        return qq_login;
    }
    public void setQq_login(int qq_login) {
        this.qq_login = qq_login;
    }
    public int getWb_login() {
        return wb_login;
    }
    public void setWb_login(int wb_login) {
        this.wb_login = wb_login;
    }


    private String icon_name="";

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }
    public String getIncome_tax() {
        return income_tax;
    }
    public void setIncome_tax(String income_tax) {
        this.income_tax = income_tax;
    }

    /**
     * 阿里云图片配置
     */
    private pictureParam aliyun_picture_param;
    /**
     * Creates and stores an empty pictureParam on the first call when none was set, so later calls
     * return the same object and changes made through it stay in this bean.
     */
    public pictureParam getAliyun_picture_param() {
        if (aliyun_picture_param == null) {
            aliyun_picture_param = new pictureParam();
        }
        return aliyun_picture_param;
    }
    public void setAliyun_picture_param(pictureParam aliyun_picture_param) {
        this.aliyun_picture_param = aliyun_picture_param;
    }

    /**
     * Non-static inner class: new pictureParam() above works only because the enclosing
     * SiteInfoBean instance is implied; all seven strings start empty.
     */
    public class pictureParam{
        private String resize_byWidth = "";
        private String resize_byFillWH = "";
        private String resize_byScale = "";
        private String circle = "";
        private String blur = "";
        private String interlace = "";
        private String info="";

        public String getCircle() {
            return circle;
        }
        public void setCircle(String circle) {
            this.circle = circle;
        }
        public String getResize_byWidth() {
            return resize_byWidth;
        }
        public void setResize_byWidth(String resize_byWidth) {
            this.resize_byWidth = resize_byWidth;
        }
        public String getResize_byFillWH() {
            return resize_byFillWH;
        }
        public void setResize_byFillWH(String resize_byFillWH) {
            this.resize_byFillWH = resize_byFillWH;
        }
        public String getResize_byScale() {
            return resize_byScale;
        }
        public void setResize_byScale(String resize_byScale) {
            this.resize_byScale = resize_byScale;
        }
        public String getBlur() {
            return blur;
        }
        public void setBlur(String blur) {
            this.blur = blur;
        }
        public String getInterlace() {
            return interlace;
        }
        public void setInterlace(String interlace) {
            this.interlace = interlace;
        }
        public String getInfo() {
            return info;
        }
        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * 收益
     */
    private integral integral;
    /**
     * The field and its type share the name integral, and in this assignment the name resolves to
     * the field. Unlike the picture and H5 groups, getIntegral has no lazy default and returns
     * null until set.
     */
    public void setIntegral(integral integralInfo) {
        integral = integralInfo;
    }
    public integral getIntegral() {
        return integral;
    }
    /**
     * Eight string slots with no initializers, so each is null until its setter runs.
     */
    public class integral{
        private String integral_1;
        private String integral_2;
        private String integral_3;
        private String integral_4;
        private String integral_5;
        private String integral_6;
        private String integral_7;
        private String integral_8;

        public String getIntegral_1() {
            return integral_1;
        }
        public void setIntegral_1(String integral_1) {
            this.integral_1 = integral_1;
        }
        public String getIntegral_2() {
            return integral_2;
        }
        public void setIntegral_2(String integral_2) {
            this.integral_2 = integral_2;
        }
        public String getIntegral_3() {
            return integral_3;
        }
        public void setIntegral_3(String integral_3) {
            this.integral_3 = integral_3;
        }
        public String getIntegral_4() {
            return integral_4;
        }
        public void setIntegral_4(String integral_4) {
            this.integral_4 = integral_4;
        }
        public String getIntegral_5() {
            return integral_5;
        }
        public void setIntegral_5(String integral_5) {
            this.integral_5 = integral_5;
        }
        public String getIntegral_6() {
            return integral_6;
        }
        public void setIntegral_6(String integral_6) {
            this.integral_6 = integral_6;
        }
        public String getIntegral_7() {
            return integral_7;
        }
        public void setIntegral_7(String integral_7) {
            this.integral_7 = integral_7;
        }
        public String getIntegral_8() {
            return integral_8;
        }
        public void setIntegral_8(String integral_8) {
            this.integral_8 = integral_8;
        }
    }

    private String Cancellation_agreement="";

    public String getCancellation_agreement() {
        return Cancellation_agreement;
    }

    public void setCancellation_agreement(String cancellation_agreement) {
        this.Cancellation_agreement = cancellation_agreement;
    }

    private String privacy_policy="";

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    private String wx_img="";
    private String wx_official="";

    public String getWx_img() {
        return wx_img;
    }

    public void setWx_img(String wx_img) {
        this.wx_img = wx_img;
    }

    public String getWx_official() {
        return wx_official;
    }

    public void setWx_official(String wx_official) {
        this.wx_official = wx_official;
    }

    private String service_time="";

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }


    /**
     * site_url and live_url are stored exactly as given; nothing here checks their format.
     */
    private String site_url = "";

    public String getSite_url() {
        return site_url;
    }
    public void setSite_url(String site_url) {
        this.site_url = site_url;
    }

    private String live_url="";

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    /**
     * The contact fields wx through address are independent strings, each defaulting to empty.
     */
    private String wx = "";
    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    private String qq = "";

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    private String phone = "";

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String email = "";

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private String address = "";

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String records = "";

    public String getRecords() {
        return records;
    }

    public void setRecords(String records) {
        this.records = records;
    }

    private String web_name_z = "";

    public String getWeb_name_z() {
        return web_name_z;
    }

    public void setWeb_name_z(String web_name_z) {
        this.web_name_z = web_name_z;
    }

    private String logo = "";

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    private String status = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String clone_explain="";

    public String getClone_explain() {
        return clone_explain;
    }

    public void setClone_explain(String clone_explain) {
        this.clone_explain = clone_explain;
    }

    private String about_cat_body="";
    public String getAbout_cat_body() {
        return about_cat_body;
    }

    public void setAbout_cat_body(String about_cat_body) {
        this.about_cat_body = about_cat_body;
    }



    /**
     * 服务协议
     */
    private String user_agreement="";
    /**
     * 苹果审核中
     */
    private String appleReviewing = "";

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    /**
     * A string rather than a boolean: callers get back exactly the text that was set, empty by
     * default.
     */
    public String getAppleReviewing() {
        return appleReviewing;
    }

    public void setAppleReviewing(String appleReviewing) {
        this.appleReviewing = appleReviewing;
    }


    /**
     * display_mode is declared at the top of the class but its accessors are here; it starts at 0.
     */
    public int getDisplay_mode() {
        return display_mode;
    }

    public void setDisplay_mode(int display_mode) {
        this.display_mode = display_mode;
    }

    /**
     * Starts as an empty ArrayList, but the setter can replace it with null or any other list. The
     * getter returns the stored list itself, so adding to the returned list changes this bean.
     */
    private List<SpeedInfo> speed_measurement=new ArrayList<>();//测速源

    /**
     * Non-static inner class with three public fields and no accessors; downUrl and host start
     * null and speed_id starts at 0.
     */
    public class SpeedInfo{
        public String downUrl;
        public int speed_id;
        public String host;
    }

    public List<SpeedInfo> getSpeed_measurement() {
        return speed_measurement;
    }

    public void setSpeed_measurement(List<SpeedInfo> speed_measurement) {
        this.speed_measurement = speed_measurement;
    }

    /**
     * The only String field declared directly in this class without an initializer, so getIso_code
     * returns null until set.
     */
    private String iso_code;//国家ISO编码

    public String getIso_code() {
        return iso_code;
    }

    public void setIso_code(String iso_code) {
        this.iso_code = iso_code;
    }

    private H5address h5_address;//H5地址

    /**
     * Fields default to empty strings. Unlike com.garlarel.lib.bean.H5Address, there is no order_list
     * here.
     */
    public class H5address{
        public String expert_h5="";
        public String shop_list="";
        public String shop_detail="";
        public String order_detail="";
    }
    /**
     * Same lazy pattern as getAliyun_picture_param: an empty H5address is created, stored and
     * returned when none is set, so a caller that never set one reads empty strings.
     */
    public H5address getH5_address() {
        if (h5_address == null) {
            h5_address = new H5address();
        }
        return h5_address;
    }

    public void setH5_address(H5address h5_address) {
        this.h5_address = h5_address;
    }

    private int login_rule;//客户端错误提示规则  0：可跳转h5域名。1：弹窗提示。

    /**
     * Returned as stored; values other than the two documented codes are neither mapped nor
     * rejected here.
     */
    public int getLogin_rule() {
        return login_rule;
    }

    public void setLogin_rule(int login_rule) {
        this.login_rule = login_rule;
    }

    /**
     * Unlike the picture and H5 groups, center_tab has no lazy default; getCenter_tab returns null
     * until the setter runs.
     */
    private CenterTab center_tab;

    public CenterTab getCenter_tab() {
        return center_tab;
    }

    public void setCenter_tab(CenterTab center_tab) {
        this.center_tab = center_tab;
    }


}
