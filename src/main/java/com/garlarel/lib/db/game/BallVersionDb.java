/*
 * Holds a long version and an int now for one mcid, plus a Long id that starts null; the
 * constructors and accessors only store and return these values, with no checks.
 */
package com.garlarel.lib.db.game;

public class BallVersionDb {
    public Long id = null;
    public int mcid;
    /**
     * version is a long while mcid and now are int, so only version can hold values beyond the int
     * range.
     */
    public long version;
    public int now;

    public BallVersionDb() {
    }

    public BallVersionDb(Long id, int mcid, long version, int now) {
        this.id = id;
        this.mcid = mcid;
        this.version = version;
        this.now = now;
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

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getNow() {
        return now;
    }

    public void setNow(int now) {
        this.now = now;
    }
}
