/*
 * Holds one match entry: ids, competition and team identifiers, scores, timing values, playback
 * and display fields, plus nested team, live-comment and odds objects. Most fields are public and
 * read or written directly. The team, live list and odds fields are private; their getters and
 * setters store and return the exact reference given, without copying. Identity comes down to the
 * pair of id and com_id, which equals and hashCode both use. So two beans for the same match and
 * competition count as one in sets and maps, whatever their scores or flags.
 */
package com.garlarel.lib.bean.home;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NowBeanBk {

    /**
     * This is the only constructor, so every instance starts with the match id and collect flag
     * given here; all other fields keep their declared defaults until assigned.
     */
    public NowBeanBk(int match_id, boolean is_collect) {
        id = match_id;
        this.is_collect = is_collect;
    }

    public int adTag;

    public int id = 0;

    /**
     * String fields start as empty text instead of null, so reading one before assignment yields
     * an empty string rather than a null reference.
     */
    public String com_name = "";

    public String com_icon = "";

    public int com_id = 0;

    public int team_main_id = 0;
    public int team_cust_id = 0;

    public int team_main_score = 0;
    public int team_cust_score = 0;

    public String main_cust_score = "";

    public long start_time = 0;
    public long end_time = 0;

    public String start_date = "";

    public long first_half_time = 0;
    public long second_half_time = 0;
    public long current_time = 0;

    public int elapsed = 0;

    public int event_status_id = 0;

    public int event_status_result = 0;

    public String reason = "";

    public boolean is_collect = false;
    public int playback_type = 0;

    public String play_url = "";

    public int plan_num = 0;

    public String color = "";

    public String round = "";

    public int comment_num = 0;

    public String lottery_competition = "";

    public int time_remaining=0;

    private TeamInfo team_main = null;
    private TeamInfo team_cust = null;
    /**
     * Both lists start empty, so the getters return a usable list until a setter replaces it. A
     * setter may also store null, which the getter then returns.
     */
    private List<LiveInfo> live_matches = new ArrayList<>();
    private List<Odds> odds = new ArrayList<>();

    public List<Odds> getOdds() {
        return odds;
    }

    public void setOdds(List<Odds> odds) {
        this.odds = odds;
    }

    public List<LiveInfo> getLive_matches() {
        return live_matches;
    }

    public void setLive_matches(List<LiveInfo> live_matches) {
        this.live_matches = live_matches;
    }

    public TeamInfo getTeam_main() {
        return team_main;
    }

    public void setTeam_main(TeamInfo team_main) {
        this.team_main = team_main;
    }

    public TeamInfo getTeam_cust() {
        return team_cust;
    }

    public void setTeam_cust(TeamInfo team_cust) {
        this.team_cust = team_cust;
    }


    public static class Odds {

        public int odds_type;

        public String odds_title;

        public String odds_main;

        public String odds_cust;
    }

    public static class LiveInfo {

        public String desc = "";

        public String comment_time;
    }

    public static class TeamInfo {

        public String name = "";

        public int team_id = 0;

        public String com_name = "";

        public String team_icon = "";

        public String rank = "";

        /**
         * Starts at -1, while the other numeric fields start at 0, so -1 marks a value never
         * assigned as long as real values are zero or more.
         */
        public int lastSore = -1;

        private List<Scores> scores = new ArrayList<>();

        public List<Scores> getScores() {
            return scores;
        }

        public void setScores(List<Scores> scores) {
            this.scores = scores;
        }

        public static class Scores {

            public String tag = "";

            public int score = 0;
        }
    }


    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // NowBeanBk, even with the same ids.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NowBeanBk nowBean = (NowBeanBk) obj;
        // Only id and com_id count: two beans with id 5 and com_id 2 are equal even if their
        // scores or is_collect differ.
        return id == nowBean.id
                && com_id == nowBean.com_id;
    }


    @Override public int hashCode() {
        // Hashes the same two fields equals compares. Both fields are public and mutable, so
        // changing either while the bean sits in a HashSet or serves as a HashMap key leaves it
        // filed under the old hash, and lookups miss it.
        return Objects.hash(id, com_id);
    }
}
