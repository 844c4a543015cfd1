/*
 * Holds one titled group of index-filter entries, shaped like GameFilterAllBean but with no
 * country id. Each nested GameFilterAll is keyed by a plain id and carries the list of tournament
 * stage ids it covers. FilterIndexAllFragment counts and saves selections from those stage ids,
 * flipping each entry's public isChose flag as the user picks entries.
 */
package com.evratro.garlarel.ui.game.filter.bean;

import java.util.ArrayList;
import java.util.List;

public class GameFilterIndexAllBean {
    private String title = "";
    private String littletitle = "";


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
     * A null list yields a new empty list that is not kept, so additions to the result are lost; a
     * non-null list is returned as is.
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
        private int id;
        private int count;
        /**
         * Public and mutable so the fragment can flip it directly; refishDataIndex overwrites this
         * default from the cached history on every load.
         */
        public boolean isChose = true;
        /**
         * No default is set, so this stays null until setTournament_stage_ids is called; the
         * fragment loops over it directly for counting.
         */
        private List<Integer> tournament_stage_ids;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTournament_name() {
            return tournament_name;
        }

        public String getCh_initials() {
            return ch_initials;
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

        public void setCount(int count) {
            this.count = count;
        }

        public List<Integer> getTournament_stage_ids() {
            return tournament_stage_ids;
        }

        public void setTournament_stage_ids(List<Integer> tournament_stage_ids) {
            this.tournament_stage_ids = tournament_stage_ids;
        }
    }
}
