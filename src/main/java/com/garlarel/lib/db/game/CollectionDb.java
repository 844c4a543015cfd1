/*
 * Records whether one item, identified by mcid and a type string, is collected, with a nullable
 * Long id for the row; the nested interface lists the type values.
 */
package com.garlarel.lib.db.game;

public class CollectionDb {
    public Long id = null;
    public int mcid;
    public String type;
    public boolean collection;//true collect , false not collect

    public CollectionDb() {
    }

    public CollectionDb(Long id, int mcid, String type, boolean collection) {
        this.id = id;
        this.mcid = mcid;
        this.type = type;
        this.collection = collection;
    }

    /**
     * Sets every value except id, so an existing row keeps its identity when it is reused for
     * another item.
     */
    public void setData(int mcid, String type, boolean collection) {
        this.mcid = mcid;
        this.type = type;
        this.collection = collection;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }


    /**
     * Fields in an interface are implicitly public static final. The constant names do not always
     * match their values: match holds "fb_match" and matchBk holds "bb_match".
     */
    public interface CollectionTypeImpl {
        String plans = "plans";
        String match = "fb_match";
        String matchBk = "bb_match";
        String expert = "expert";
        String fb_tournament = "fb_tournament";
        String bb_tournament = "bb_tournament";
        String fb_team = "fb_team";
        String bb_team = "bb_team";
        String player = "player";
    }
}
