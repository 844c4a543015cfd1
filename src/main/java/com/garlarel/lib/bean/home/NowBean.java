/*
 * Holds one match row for display as mutable public fields, plus nested Team, HalfCourt,
 * CornerKick, Incidents and Odds holders. Callers fill it from stored data; AttentionRefreshs, for
 * example, sets ch_name and team names and icons. refreshNowBean later overwrites the live parts
 * from a push event. Odds keeps two raw comma-separated strings and lazily splits each into left,
 * middle and right parts with a color marker, caching each part until resetData clears it.
 * Equality and hashing use id alone, so list and set lookups find a row by its id.
 */
package com.garlarel.lib.bean.home;

import com.garlarel.lib.bean.game.football.GamePushEventBean;
import com.garlarel.lib.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NowBean {

    /**
     * -1 marks a bean whose id was never set. Because equals compares only id, every bean built
     * with the no-argument constructor equals every other one until its id is set.
     */
    public int id = -1;
    public boolean isTime = false;//是否是时间标签
    public String ch_name = "";
    /**
     * Scores are strings. refreshNowBean builds them by appending the push bean's numeric score to
     * an empty string, so 2 becomes "2".
     */
    public String team_main_score = "0";
    public String team_cust_score = "0";
    public int team_main_id;
    public int team_cust_id;
    public String main_cust_score = "0";
    public String result = "";
    public int event_status_result =0;
    public String reason="";
    public int event_status_id;
    public long start_time = 0;
    public long first_half_time = 0;
    public long second_half_time = 0;
    public long current_time = 0;
    public long end_time = 0;
    public int playback_type;
    public int time_remaining = 0;
    public String play_url = "";
    public String tournament_name = "";
    public int tournament_stage_id;
    public String tournament_image = "";
    public boolean is_collect = false;//是否收藏
    /**
     * The nested holders start non-null, but these fields are public and can be replaced with
     * null; refreshNowBean recreates any that are null before writing into them.
     */
    public HalfCourt half_court = new HalfCourt();
    public CornerKick corner_kick = new CornerKick();
    public Team team_main = new Team();
    public Team team_cust = new Team();
    public String showState = "";
    public String round_name = "";
    public int match_status = 0;
    /**
     * The incident lists start empty rather than null, so callers can add to them or loop over
     * them at once.
     */
    public List<Incidents> main_incidents = new ArrayList<>();
    public List<Incidents> cust_incidents = new ArrayList<>();
    private String round = "";
    public String beidan_no = "";
    public String zucai_no = "";
    public int sport_type =1;
    public int adTag =0;
    public boolean isGroup = false;
    public int is_show;
    public int is_visible;
    public long atm;
    /**
     * Created lazily by getOdds. Read it through getOdds, not the field, to avoid a null.
     */
    private Odds odds;
    public int elapsed;
    public int del;
    public int timeShowState;
    public String color;
    public int plan_num;

    /**
     * A non-static inner class, so creating one needs an enclosing instance, as in nowBean.new
     * Incidents().
     */
    public class Incidents{
        public int person_id;
        public String person_name = "";
        public int record;
        public String timeStr = "";
    }
    public static class Team {
        public String icon = "";
        public String name = "";
        /**
         * The rank starts at -1 rather than 0 until a caller sets it.
         */
        public int rank = -1;
        public String league_match_name = "";
        public int yellow_card;
        public int red_card;
    }

    public static class HalfCourt {
        public int team_main;
        public int team_cust;

        public void setTeam_main(int team_main) {
            this.team_main = team_main;
        }

        public void setTeam_cust(int team_cust) {
            this.team_cust = team_cust;
        }

        public int getTeam_main() {
            return team_main;
        }

        public int getTeam_cust() {
            return team_cust;
        }
    }

    public static class CornerKick {
        public int team_main;
        public int team_cust;
    }

    /**
     * Overwrites the live state from a push event: status, elapsed and clock times, scores,
     * half-court and corner counts, raw odds, cards, reason and time remaining. Names, ids,
     * start_time and the rest stay as they were. It mutates this bean in place and returns
     * nothing.
     */
    public void refreshNowBean(GamePushEventBean bean){
        event_status_result=bean.getEvent_status_result();
        event_status_id=bean.event_status_id;
        elapsed=bean.elapsed;
        current_time=bean.getCurrent_time();
        first_half_time=bean.getFirst_half_time();
        second_half_time=bean.getSecond_half_time();
        team_main_score=bean.getTeam_main_score()+"";
        team_cust_score=bean.getTeam_cust_score()+"";
        // Each nested holder is rebuilt if it is null, so the writes that follow cannot fail on a
        // holder that was cleared earlier.
        if(half_court==null){
            half_court=new HalfCourt();
        }
        half_court.team_main=bean.getHalf_court_main();
        half_court.team_cust=bean.getHalf_court_cust();
        if(corner_kick==null){
            corner_kick=new CornerKick();
        }
        corner_kick.team_main=bean.getCorner_kick_main();
        corner_kick.team_cust=bean.getCorner_kick_cust();
        if(team_main==null){
            team_main=new Team();
        }
        if(team_cust==null){
            team_cust=new Team();
        }
        // Clears the cached odds parts so the next part getters re-split the new raw strings.
        // Without this, the parts split from the previous raw values would keep being returned.
        getOdds().resetData();
        // The raw strings are written straight into the private fields, which the enclosing class
        // may do. The value is stored as given, even null or empty; getOdds_up turns those into
        // "-" only when read.
        getOdds().odds_up=bean.getOdds().getOdds_up();
        getOdds().odds_down=bean.getOdds().getOdds_down();
        team_main.yellow_card=bean.getTeam_main_yellow_card();
        team_main.red_card=bean.getTeam_main_red_card();
        team_cust.yellow_card=bean.getTeam_cust_yellow_card();
        team_cust.red_card=bean.getTeam_cust_red_card();
        reason=bean.getReason();
        time_remaining=bean.time_remaining;

    }

    /**
     * Creates the Odds on first use and returns that same instance on later calls. Callers can
     * therefore write into it without a null check.
     */
    public Odds getOdds() {

        if (odds == null) {
            odds = new Odds();
        }
        return odds;
    }
    public void setOdds(Odds odds) {
        this.odds = odds;
    }

    /**
     * Sets only id and the collect flag; every other field keeps its declared default.
     */
    public NowBean(int id,boolean is_collect) {
        this.id = id;
        this.is_collect=is_collect;

    }

    public NowBean(){

    }

    /**
     * Holds two raw comma-separated odds strings. Each part getter splits one of them on "," and
     * caches the part: the first segment for left, the second for middle and the third for right,
     * with middle and right only when there are exactly three segments. A color marker of "u", "d"
     * or "-" is recorded per part. setOdds_up and setOdds_down do not clear the cached parts, so
     * call resetData after changing a raw string.
     */
    public static class Odds {
        private String odds_up;
        private String odds_down;
        private String odds_up_left ="";
        private String odds_up_right="";
        private String odds_up_middle="";
        private String odds_up_left_color="";
        private String odds_up_right_color="";
        private String odds_up_middle_color="";
        private String odds_down_left="";
        private String odds_down_right="";
        private String odds_down_middle="";
        private String odds_down_left_color="";
        private String odds_down_right_color="";
        private String odds_down_middle_color="";

        /**
         * A color getter only returns what the last computing part getter stored. Call the
         * matching part getter first, because the color starts empty and a cached part does not
         * touch it.
         */
        public String getOdds_up_left_color() {
            return odds_up_left_color;
        }

        public void setOdds_up_left_color(String odds_up_left_color) {
            this.odds_up_left_color = odds_up_left_color;
        }

        public String getOdds_up_right_color() {
            return odds_up_right_color;
        }

        public void setOdds_up_right_color(String odds_up_right_color) {
            this.odds_up_right_color = odds_up_right_color;
        }

        public String getOdds_up_middle_color() {
            return odds_up_middle_color;
        }

        public void setOdds_up_middle_color(String odds_up_middle_color) {
            this.odds_up_middle_color = odds_up_middle_color;
        }

        public String getOdds_down_left_color() {
            return odds_down_left_color;
        }

        public void setOdds_down_left_color(String odds_down_left_color) {
            this.odds_down_left_color = odds_down_left_color;
        }

        public String getOdds_down_right_color() {
            return odds_down_right_color;
        }

        public void setOdds_down_right_color(String odds_down_right_color) {
            this.odds_down_right_color = odds_down_right_color;
        }

        public String getOdds_down_middle_color() {
            return odds_down_middle_color;
        }

        public void setOdds_down_middle_color(String odds_down_middle_color) {
            this.odds_down_middle_color = odds_down_middle_color;
        }

        /**
         * Clears only the six split parts. The raw strings and the six colors are kept; each color
         * is rewritten when its part is next recomputed.
         */
        public void  resetData(){
            odds_up_left ="";
            odds_up_right="";
            odds_up_middle="";
            odds_down_left="";
            odds_down_right="";
            odds_down_middle="";

        }

        /**
         * A null or empty raw string reads as "-", while the stored field stays unchanged.
         */
        public String getOdds_up() {
            if (odds_up != null && odds_up.length() > 0) {
                return odds_up;
            } else {
                return "-";
            }
        }

        public void setOdds_up(String odds_up) {
            this.odds_up = odds_up;
        }

        public String getOdds_down() {
            if (odds_down != null && odds_down.length() > 0) {
                return odds_down;
            }
            else {
                return "-";
            }
        }

        public void setOdds_down(String odds_down) {
            this.odds_down = odds_down;
        }

        public void setOdds_up_left(String odds_up_left) {
            this.odds_up_left = odds_up_left;
        }

        public void setOdds_up_right(String odds_up_right) {
            this.odds_up_right = odds_up_right;
        }

        public void setOdds_up_middle(String odds_up_middle) {
            this.odds_up_middle = odds_up_middle;
        }

        public void setOdds_down_left(String odds_down_left) {
            this.odds_down_left = odds_down_left;
        }

        public void setOdds_down_right(String odds_down_right) {
            this.odds_down_right = odds_down_right;
        }

        public void setOdds_down_middle(String odds_down_middle) {
            this.odds_down_middle = odds_down_middle;
        }

        /**
         * Returns the cached left part when it is non-empty, and otherwise computes it from
         * odds_up. For "0.92,1.5,0.88" the first segment "0.92" has no "u" or "d", so it is
         * returned with color "-". An empty result is not cached, so it is computed again on every
         * call.
         */
        public String getOdds_up_left() {
            if(odds_up_left!=null&&odds_up_left.length()>0){
                return odds_up_left;
            }else{
                String[] split = null;
                // A null or blank raw string gives "" and color "-" without splitting.
                if(odds_up!=null&&odds_up.trim().length()!=0){
                    split = odds_up.split(",");
                }else{
                    odds_up_left_color="-";
                    return "";
                }
                // The length check covers a raw string such as ",", which splits into an empty
                // array.
                if(split!=null&&split.length>0){
                    odds_up_left=split[0];
                }else{
                    odds_up_left="";
                }
                // "u" is tested before "d", so a part that contains both gets color "u". Either
                // marker removes the last two characters, so a six-character part keeps its first
                // four.
                if(odds_up_left.contains("u")){
                    odds_up_left_color="u";
                    odds_up_left = odds_up_left.substring(0, odds_up_left.length() - 2);
                }
                else if(odds_up_left.contains("d")){
                    odds_up_left_color="d";
                    odds_up_left = odds_up_left.substring(0, odds_up_left.length() - 2);
                }
                else{
                    odds_up_left_color="-";
                }
                return odds_up_left;
            }


        }

        /**
         * Takes the third segment only when the split gives exactly three. "0.92,0.88" therefore
         * leaves right and middle as "" with color "-", while left still gets "0.92".
         */
        public String getOdds_up_right() {

            if(odds_up_right!=null&&odds_up_right.length()>0){
                return odds_up_right;
            }else{
                String[] split = null;
                if(odds_up!=null&&odds_up.trim().length()!=0){
                    split = odds_up.split(",");
                }else{
                    odds_up_right_color="-";
                    return "";
                }
                if(split.length==3){
                    odds_up_right=split[2];
                }else{
                    odds_up_right="";
                }
                if(odds_up_right.contains("u")){
                    odds_up_right_color="u";
                    odds_up_right = odds_up_right.substring(0, odds_up_right.length() - 2);
                }
                else if(odds_up_right.contains("d")){
                    odds_up_right_color="d";
                    odds_up_right = odds_up_right.substring(0, odds_up_right.length() - 2);
                }
                else{
                    odds_up_right_color="-";
                }
                return odds_up_right;
            }
        }

        /**
         * Takes the second segment under the same three-segment rule as the right part; with
         * "0.92,1.5,0.88" it returns "1.5".
         */
        public String getOdds_up_middle() {
            if(odds_up_middle!=null&&odds_up_middle.length()>0){
                return odds_up_middle;
            }else{
                String[] split = null;
                if(odds_up!=null&&odds_up.trim().length()!=0){
                    split = odds_up.split(",");
                }else{
                    odds_up_middle_color="-";
                    return "";
                }
                if(split.length==3){
                    odds_up_middle=split[1];
                }else{
                    odds_up_middle="";
                }
                if(odds_up_middle.contains("u")){
                    odds_up_middle_color="u";
                    odds_up_middle = odds_up_middle.substring(0, odds_up_middle.length() - 2);
                }
                else if(odds_up_middle.contains("d")){
                    odds_up_middle_color="d";
                    odds_up_middle = odds_up_middle.substring(0, odds_up_middle.length() - 2);
                }
                else{
                    odds_up_middle_color="-";
                }
                return odds_up_middle;
            }

        }

        /**
         * Mirrors getOdds_up_left, but reads odds_down and writes the down-side cache and color.
         */
        public String getOdds_down_left() {
            if(odds_down_left!=null&&odds_down_left.length()>0){
                return odds_down_left;
            }else{
                String[] split = null;
                if(odds_down!=null&&odds_down.trim().length()!=0){
                    split = odds_down.split(",");
                }else{
                    odds_down_left_color="-";
                    return "";
                }
                if(split!=null&&split.length>0){
                    odds_down_left=split[0];
                }else{
                    odds_down_left="";
                }
                if(odds_down_left.contains("u")){
                    odds_down_left_color="u";
                    odds_down_left = odds_down_left.substring(0, odds_down_left.length() - 2);
                }
                else if(odds_down_left.contains("d")){
                    odds_down_left_color="d";
                    odds_down_left = odds_down_left.substring(0, odds_down_left.length() - 2);
                }
                else{
                    odds_down_left_color="-";
                }
                return odds_down_left;
            }
        }

        /**
         * Mirrors getOdds_up_right using odds_down.
         */
        public String getOdds_down_right() {
            if(odds_down_right!=null&&odds_down_right.length()>0){
                return odds_down_right;
            }else{
                String[] split = null;
                if(odds_down!=null&&odds_down.trim().length()!=0){
                    split = odds_down.split(",");
                }else{
                    odds_down_right_color="-";
                    return "";
                }
                if(split.length==3){
                    odds_down_right=split[2];
                }else{
                    odds_down_right="";
                }
                if(odds_down_right.contains("u")){
                    odds_down_right_color="u";
                    odds_down_right = odds_down_right.substring(0, odds_down_right.length() - 2);
                }
                else if(odds_down_right.contains("d")){
                    odds_down_right_color="d";
                    odds_down_right = odds_down_right.substring(0, odds_down_right.length() - 2);
                }
                else{
                    odds_down_right_color="-";
                }
                return odds_down_right;
            }
        }

        /**
         * Mirrors getOdds_up_middle using odds_down.
         */
        public String getOdds_down_middle() {
            if(odds_down_middle!=null&&odds_down_middle.length()>0){
                return odds_down_middle;
            }else{
                String[] split = null;
                if(odds_down!=null&&odds_down.trim().length()!=0){
                    split = odds_down.split(",");
                }else{
                    odds_down_middle_color="-";
                    return "";
                }
                if(split.length==3){
                    odds_down_middle=split[1];
                }else{
                    odds_down_middle="";
                }
                if(odds_down_middle.contains("u")){
                    odds_down_middle_color="u";
                    odds_down_middle = odds_down_middle.substring(0, odds_down_middle.length() - 2);
                }
                else if(odds_down_middle.contains("d")){
                    odds_down_middle_color="d";
                    odds_down_middle = odds_down_middle.substring(0, odds_down_middle.length() - 2);
                }
                else{
                    odds_down_middle_color="-";
                }
                return odds_down_middle;
            }
        }


    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    /**
     * Only the runtime class and id are compared. Two rows with the same id but different scores
     * are equal, so contains, indexOf and remove match by id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NowBean nowBean = (NowBean) o;
        return id == nowBean.id ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    /**
     * Formats start_time through TimeUtils. start_time stays 0 unless a caller sets it.
     */
    public String getDate_time() {
        return TimeUtils.getyyyy_MM_dds(start_time);
    }

    /**
     * Gives the weekday of start_time through TimeUtils, with the same dependence on start_time
     * being set.
     */
    public String getWeek(){
        return TimeUtils.getWeek(start_time);
    }


}
