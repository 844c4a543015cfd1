/*
 * Holds one log row as plain public fields with matching getters and setters. Nothing here checks
 * or converts a value, so every field keeps exactly what was passed in, and time and log stay as
 * raw strings.
 */
package com.garlarel.lib.db.game;

/**
 * One push log row.
 */
public class LogDb {
    /**
     * Boxed Long that starts as null, a value a primitive long could not hold.
     */
    public Long id = null;
    public int mcid;
    public int type;
    public int stype;
    public int cmd;
    public String token;
    public String time;
    public String log;

    /**
     * Leaves id null, the four ints at 0 and the four strings null.
     */
    public LogDb() {
    }

    /**
     * Copies all eight arguments in declaration order, including a null id.
     */
    public LogDb(Long id, int mcid, int type, int stype, int cmd, String token, String time, String log) {
        this.id = id;
        this.mcid = mcid;
        this.type = type;
        this.stype = stype;
        this.cmd = cmd;
        this.token = token;
        this.time = time;
        this.log = log;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMcid() {
        return mcid;
    }

    public void setMcid(int mcid) {
        this.mcid = mcid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStype() {
        return stype;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
