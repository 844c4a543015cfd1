/*
 * Holds one connection log row. The two-argument constructor stamps the current local time as
 * text, while the five-argument one takes every field as given.
 */
package com.garlarel.lib.db.game;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One IM connection log row. type 1 is a connect step, 2 a close or error.
 */
public class LogIMDb {
    /**
     * Starts as null, and only the five-argument constructor or setId changes it.
     */
    public Long id = null;
    public String remake;
    public String add_date;
    public int type;
    public String token;

    public LogIMDb() {
    }

    /**
     * add_date is set to the current local time, e.g. "2020-05-01 12:00:00".
     */
    public LogIMDb(String remake, int type) {
        // id and token stay null on this path.
        this.remake = remake;
        this.type = type;
        // Builds a new formatter on each call, in the default locale and with a 24-hour clock.
        // add_date stays text and is never parsed back here.
        this.add_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Copies add_date unchecked, so it need not match the format the other constructor writes.
     */
    public LogIMDb(Long id, String remake, String add_date, int type, String token) {
        this.id = id;
        this.remake = remake;
        this.add_date = add_date;
        this.type = type;
        this.token = token;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
