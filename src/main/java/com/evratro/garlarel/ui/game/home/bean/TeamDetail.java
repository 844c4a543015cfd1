/*
 * Holds an Id and nested inner classes for a team id and a lang/value pair, with no methods.
 */
package com.evratro.garlarel.ui.game.home.bean;

public class TeamDetail {

    public int Id;

    public class TeamInfo{
        public int teamId;//数据库ID

        public class Language{
            public String lang="";
            public String value="";
        }
    }
}
