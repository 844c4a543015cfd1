/*
 * Groups an avatar, point and sign-in strings, today's sign-in flag, a count, the signin_set list
 * and the daily_integral list of IntegralBean entries. Only getSignin_set does more than store and
 * return a value.
 */
package com.evratro.garlarel.ui.personal.bean;

import java.util.ArrayList;
import java.util.List;

public class IntegralHeadBean {
    private String user_avatar;
    private String integral;
    private String signin_integral;
    private List<IntegralDakaBean> signin_set;
    private boolean today_is_signin;
    private List<IntegralBean> daily_integral;
    private int count;

    /**
     * Unlike getSignin_set, this returns null when no list was set, so callers must check before
     * iterating.
     */
    public List<IntegralBean> getDaily_integral() {
        return daily_integral;
    }

    public void setDaily_integral(List<IntegralBean> daily_integral) {
        this.daily_integral = daily_integral;
    }

    public void setSignin_set(List<IntegralDakaBean> signin_set) {
        this.signin_set = signin_set;
    }

    public List<IntegralDakaBean> getSignin_set() {
        // A missing list comes back as a fresh empty ArrayList, so callers can loop without a null
        // check. Items added to that returned list are not kept, because it is never stored in the
        // bean.
        return signin_set == null ? new ArrayList<>() : signin_set;
    }

    public void setToday_is_signin(boolean today_is_signin) {
        this.today_is_signin = today_is_signin;
    }

    public boolean isToday_is_signin() {
        return today_is_signin;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setSignin_integral(String signin_integral) {
        this.signin_integral = signin_integral;
    }

    public String getSignin_integral() {
        return signin_integral;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getIntegral() {
        return integral;
    }

}
