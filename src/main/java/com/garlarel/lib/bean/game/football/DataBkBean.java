/*
 * Holds one date string with a count, and parses the year and month from its dash-separated parts.
 */
package com.garlarel.lib.bean.game.football;

public class DataBkBean {
    public String date = "";
    public int number;

    public int getYear() {
        try {
            return Integer.parseInt(date.split("-")[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 2021;
    }

    /**
     * Returns a zero-based month, so "2021-05-10" gives 4; on a malformed date the exception is
     * printed and 1 is returned, just as getYear falls back to 2021.
     */
    public int getMonth() {
        try {
            return Integer.parseInt(date.split("-")[1]) - 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }

}
