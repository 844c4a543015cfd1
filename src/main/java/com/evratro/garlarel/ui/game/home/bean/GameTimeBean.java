/*
 * Holds display name, name, value strings defaulting to empty, plus a time.
 */
package com.evratro.garlarel.ui.game.home.bean;

public class GameTimeBean {
    public String showName="";
    public String name="";
    public String value="";
    public long time;
}
