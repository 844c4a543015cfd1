/*
 * Shared string constants, split into two groups by the dashed line below.
 */
package com.garlarel.lib.db.game.imp;

public interface TableInfoIml {
    public final static String match = "match";
    public final static String matchFoot = "matchFoot";
    public final static String matchBasket = "matchBasket";
    //----------
    public final static String country = "data_country";
    /**
     * Field names carry dev_ while their values carry data_.
     */
    public final static String dev_tournament = "data_tournament";
    public final static String dev_team = "data_team";
}
