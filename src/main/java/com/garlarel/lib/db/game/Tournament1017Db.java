package com.garlarel.lib.db.game;

/**
 * One hidden id from push 1017 or the match filter: type 1 is a tournament id, type 2 a match id.
 * time is the day-start stamp the row belongs to.
 */
public class Tournament1017Db {
    public Long id = null;
    public int type;
    public int sport_type;
    public int filterId;
    public long time;

    public Tournament1017Db() {
    }

    public Tournament1017Db(Long id, int type, int sport_type, int filterId, long time) {
        this.id = id;
        this.type = type;
        this.sport_type = sport_type;
        this.filterId = filterId;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
