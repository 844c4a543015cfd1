/*
 * Holds one plan entry with its author, match, pricing and expert title fields, plus a list of
 * Planitem rows and a windTagBean of two text tags. Every member is a plain field with a getter
 * and setter and no logic, except that layout_type starts at 7 and Planitem maps its id accessors
 * onto plan_id. ItemBean reads user_id and plan_id from this class for plan items.
 */
package com.evratro.garlarel.ui.home.newlist.bean;

import java.util.List;

public class PlanBean {

    /**
     * user_id : 101
     * user_avatar : images/user/1/20170613111506137_m.jpg
     * event_id : 1
     * grade_name : 青铜Ⅲ
     * plan_id : 5744731
     * wind_tag : {"accuracy":"50%","winning_streak":"3"}
     * adept_tag : ["梅西后卫"]
     * item : 让一球，全场
     * week_win_rate : 50
     * is_free : 0
     * is_end : 2
     * gold_price : 100
     * team_main_name : 加泰罗尼亚
     * team_cust_name : 皇家马德里
     * event_time : 1564111200
     * add_time : 1564990237
     * cmp : 世界杯
     * cmp_bgc : #18d0e3
     */

    private int user_id;
    /**
     * Not in the sample above; ItemBean's author name lookup has no plan branch, so it does not
     * read this field.
     */
    private String nickname;
    private String user_avatar;
    private int event_id;
    private String grade_name;
    /**
     * The value ItemBean.getId returns for plan items.
     */
    private int plan_id;
    /**
     * Accuracy and winning_streak are kept as strings, as in the sample, so a value such as 50%
     * keeps its percent sign.
     */
    private windTagBean wind_tag;
    private String item;
    /**
     * An int, unlike the string accuracy in wind_tag; the sample gives 50 with no sign.
     */
    private int week_win_rate;
    /**
     * Flags stored as ints; the sample shows is_free 0 and is_end 2, so is_end is not limited to 0
     * and 1.
     */
    private int is_free;
    private int is_end;
    /**
     * A whole number, as is the matching gold_price in Planitem.
     */
    private int gold_price;
    private String team_main_name;
    private String team_cust_name;
    /**
     * event_time and add_time are ints here and in Planitem.
     */
    private int event_time;
    private int add_time;
    private String cmp;
    /**
     * A colour string such as the sample's #18d0e3; nothing in this class parses it.
     */
    private String cmp_bgc;
    /**
     * A list of text tags; the sample holds a single entry.
     */
    private List<String> adept_tag;
    /**
     * Nested plan rows; each Planitem repeats the match and price fields and adds view_num and
     * update_time.
     */
    private List<Planitem> list;
    /**
     * The three expert title fields have no entry in the sample above and are plain strings like
     * the rest.
     */
    private String expert_title;
    private String expert_title_bgc;
    private String expert_title_icon;
    /**
     * Starts at 7, the same value ItemBean.getItemType returns for plans; ItemBean computes that
     * value itself and does not read this field.
     */
    private int layout_type=7;

    public String getExpert_title_icon() {
        return expert_title_icon;
    }

    public void setExpert_title_icon(String expert_title_icon) {
        this.expert_title_icon = expert_title_icon;
    }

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

    public List<Planitem> getList() {
        return list;
    }

    public void setList(List<Planitem> list) {
        this.list = list;
    }

    public int getLayout_type() {
        return layout_type;
    }

    public void setLayout_type(int layout_type) {
        this.layout_type = layout_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    /**
     * Returns the nested tag object, which stays null until a setter or parsing fills it.
     */
    public windTagBean getWind_tag() {
        return wind_tag;
    }

    public void setWind_tag(windTagBean wind_tag) {
        this.wind_tag = wind_tag;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public List<String> getAdept_tag() {
        return adept_tag;
    }

    public void setAdept_tag(List<String> adept_tag) {
        this.adept_tag = adept_tag;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getWeek_win_rate() {
        return week_win_rate;
    }

    public void setWeek_win_rate(int week_win_rate) {
        this.week_win_rate = week_win_rate;
    }

    public String getCmp() {
        return cmp;
    }

    public void setCmp(String cmp) {
        this.cmp = cmp;
    }

    public String getCmp_bgc() {
        return cmp_bgc;
    }

    public void setCmp_bgc(String cmp_bgc) {
        this.cmp_bgc = cmp_bgc;
    }

    public int getEvent_time() {
        return event_time;
    }

    public void setEvent_time(int event_time) {
        this.event_time = event_time;
    }

    public String getTeam_main_name() {
        return team_main_name;
    }

    public void setTeam_main_name(String team_main_name) {
        this.team_main_name = team_main_name;
    }

    public String getTeam_cust_name() {
        return team_cust_name;
    }

    public void setTeam_cust_name(String team_cust_name) {
        this.team_cust_name = team_cust_name;
    }

    public int getGold_price() {
        return gold_price;
    }

    public void setGold_price(int gold_price) {
        this.gold_price = gold_price;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }



    /**
     * A non-static inner class, so code that creates one needs an enclosing PlanBean instance.
     */
    public class windTagBean {
        /**
         * accuracy : 50%
         * winning_streak : 3
         */

        private String accuracy;
        private String winning_streak;

        public String getWinning_streak() {
            return winning_streak;
        }

        public void setWinning_streak(String winning_streak) {
            this.winning_streak = winning_streak;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }
    }



    /**
     * Also a non-static inner class; it mirrors the outer plan's match and price fields for one
     * row.
     */
    public class Planitem {
        private String cmp;
        private String cmp_bgc;
        private int event_time;
        private String team_main_name;
        private String team_cust_name;
        private int gold_price;
        private int add_time;
        private int is_free;
        private int is_end;
        private int plan_id;
        /**
         * A view count held only on rows; the outer plan has no such field.
         */
        private int view_num;

        public int getView_num() {
            return view_num;
        }

        public void setView_num(int view_num) {
            this.view_num = view_num;
        }

        /**
         * Accessors for update_time, a field that is declared after them.
         */
        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        private int update_time;
        /**
         * getId and setId read and write plan_id; this class has no accessor named after plan_id.
         */
        public int getId() {
            return plan_id;
        }

        public void setId(int id) {
            this.plan_id = id;
        }

        public String getCmp() {
            return cmp;
        }

        public void setCmp(String cmp) {
            this.cmp = cmp;
        }

        public String getCmp_bgc() {
            return cmp_bgc;
        }

        public void setCmp_bgc(String cmp_bgc) {
            this.cmp_bgc = cmp_bgc;
        }

        public int getEvent_time() {
            return event_time;
        }

        public void setEvent_time(int event_time) {
            this.event_time = event_time;
        }

        public String getTeam_main_name() {
            return team_main_name;
        }

        public void setTeam_main_name(String team_main_name) {
            this.team_main_name = team_main_name;
        }

        public String getTeam_cust_name() {
            return team_cust_name;
        }

        public void setTeam_cust_name(String team_cust_name) {
            this.team_cust_name = team_cust_name;
        }

        public int getGold_price() {
            return gold_price;
        }

        public void setGold_price(int gold_price) {
            this.gold_price = gold_price;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

    }
}
