/*
 * Holds one titled group of tournament entries for a filter list, with a country id and a
 * subtitle; the title and subtitle start as empty strings rather than null. Each nested
 * GameFilterAll entry carries a tournament name, initials, id and count, plus a public isChose
 * flag that screens change in place to track selection.
 */
package com.evratro.garlarel.ui.game.filter.bean;

import java.util.ArrayList;

public class GameFilterAllBean {
    private String title = "";
    private int country_id;
    private String littletitle = "";

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getTitle() {
        return title;
    }

    public String getLittletitle() {
        return littletitle;
    }

    public void setLittletitle(String littletitle) {
        this.littletitle = littletitle;
    }

    /**
     * When the list was set to null this returns a fresh empty list that is not stored, so adding
     * to it leaves the bean unchanged; otherwise it returns the stored list itself.
     */
    public ArrayList<GameFilterAll> getList() {
        return list==null?new ArrayList<>():list;
    }

    private ArrayList<GameFilterAll> list =  new ArrayList<>();
    public void setTitle(String title) {
        this.title = title;
    }
    public void setList(ArrayList<GameFilterAll> list) {
        this.list = list;
    }


    public static class GameFilterAll {
        private String tournament_name;
        private String ch_initials;
        private int tournament_id;
        private int count;
        /**
         * Starts as true, so an entry counts as selected until a screen clears it.
         */
        public boolean isChose = true;

        public String getTournament_name() {
            return tournament_name;
        }

        public String getCh_initials() {
            return ch_initials;
        }

        public int getTournament_id() {
            return tournament_id;
        }

        public int getCount() {
            return count;
        }

        public void setTournament_name(String tournament_name) {
            this.tournament_name = tournament_name;
        }

        public void setCh_initials(String ch_initials) {
            this.ch_initials = ch_initials;
        }

        public void setTournament_id(int tournament_id) {
            this.tournament_id = tournament_id;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
