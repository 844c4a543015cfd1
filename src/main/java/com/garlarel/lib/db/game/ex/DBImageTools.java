/*
 * Builds image URLs by joining a fixed CDN path for each kind of image with the numeric id;
 * player, team and tournament images end in .jpg, and country images end in .png under another
 * folder.
 */
package com.garlarel.lib.db.game.ex;

public class DBImageTools {

    public static String getPlayerImage(int id){
        return "https://cdn.example/images/online/player/" + id + ".jpg";
    }

    public static String getTeamImage(int id){
        return "https://cdn.example/images/online/team/" + id + ".jpg";
    }

    public static String getTournamentImage(int id){
        return "https://cdn.example/images/online/tournament/" + id + ".jpg";
    }


    public static String getCountryImage(int id){
        return "https://cdn.example/images/country/" + id + ".png";
    }


}
