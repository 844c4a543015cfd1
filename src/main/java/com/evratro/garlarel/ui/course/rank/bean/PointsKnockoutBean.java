/*
 * Holds a knockout-stage ranking response and turns its group, qualification and qualifying
 * sections into rows for a two-level grouped list. Each section setter stores the raw list and
 * rebuilds a flat row list from each entry's getList(), which numbers rows and puts a header row
 * first. setSort_group then keeps only the section keys whose flat list has rows. getChildrenCount
 * and getChild use sort_group to map a section position to the matching flat list. groupList holds
 * section titles that the constructor and setLeague_type recompute from the raw lists, so the
 * section setters must run before setLeague_type and setSort_group for both to reflect the data.
 */
package com.evratro.garlarel.ui.course.rank.bean;

import com.garlarel.lib.db.game.ex.DBImageTools;
import com.garlarel.lib.db.game.ex.DBTeamTools;
import com.garlarel.modulelanguage.impl.LgTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘汰赛
 */
public class PointsKnockoutBean {

    private CoursePointsBean.Rule rule;
    /**
     * 0 makes getChildrenCount and getChild use the group rows for every section position; 1 lets
     * setGroupList add the qualification and qualifying titles.
     */
    public int league_type;
    public int cmp_id;
    public KnockoutBean knockout;
    private List<GroupCompetition> group_competition = new ArrayList<>();
    private List<Qualification> qualification = new ArrayList<>();
    private List<Qualification> qualifying = new ArrayList<>();
    /**
     * Section keys in display order; a section position passed to getChildrenCount or getChild is
     * an index into this list, so it must stay within its size.
     */
    public List<String> sort_group = new ArrayList<>();

    /**
     * Section titles built by setGroupList in the fixed order group, qualification, qualifying,
     * not in sort_group order.
     */
    public List<String> groupList = new ArrayList<>();
    /**
     * Flattened rows of every group, each group led by its header row; rebuilt by
     * setGroup_competition, and the two lists below are built the same way by their setters.
     */
    private List<GroupCompetition.GroupCompetitionDetail> groupCompetitionDetail = new ArrayList<>();
    private List<Qualification.Playoffs> qualificationDetails = new ArrayList<>();
    private List<Qualification.Playoffs> qualifyingDetails = new ArrayList<>();


    /**
     * All raw lists are empty and league_type is 0 at this point, so groupList starts empty until
     * setLeague_type runs.
     */
    public PointsKnockoutBean() {
        setGroupList();
    }

    public List<String> getSort_group() {
        return sort_group == null ? new ArrayList<String>() : sort_group;
    }

    /**
     * Keeps the caller's list and removes entries from it in place. 'knockout' is always dropped,
     * and each section key is dropped when its flat row list is empty, which happens only when no
     * entries were set for it, since every entry adds at least a header row.
     */
    public void setSort_group(List<String> sort_group) {
        this.sort_group = sort_group;
        if (this.sort_group.contains("knockout")) {
            this.sort_group.remove("knockout");
        }
        if (groupCompetitionDetail.size() == 0) {
            this.sort_group.remove("group_competition");
        }
        if (qualificationDetails.size() == 0) {
            this.sort_group.remove("qualification");
        }
        if (qualifyingDetails.size() == 0) {
            this.sort_group.remove("qualifying");
        }
    }

    public List<Qualification> getQualification() {
        return qualification == null ? new ArrayList<Qualification>() : qualification;
    }

    public List<GroupCompetition> getGroup_competition() {
        return group_competition == null ? new ArrayList<GroupCompetition>() : group_competition;
    }

    public List<Qualification> getQualifying() {
        return qualifying == null ? new ArrayList<Qualification>() : qualifying;
    }


    /**
     * Clears and refills the flat rows: two groups of three teams give eight rows, a header plus
     * three teams per group. Each getList call inserts another header into the group's own list,
     * so calling this setter twice with the same groups adds a second header to each.
     */
    public void setGroup_competition(List<GroupCompetition> group_competition) {
        this.group_competition = group_competition;
        groupCompetitionDetail.clear();
        for (GroupCompetition competition : group_competition) {
            groupCompetitionDetail.addAll(competition.getList());
        }
    }

    public void setQualification(List<Qualification> qualification) {
        this.qualification = qualification;
        qualificationDetails.clear();
        for (Qualification qualification1 : this.qualification) {
            qualificationDetails.addAll(qualification1.getList());
        }
    }

    public void setQualifying(List<Qualification> qualifying) {
        this.qualifying = qualifying;
        qualifyingDetails.clear();
        for (Qualification qualification : qualifying) {
            qualifyingDetails.addAll(qualification.getList());
        }
    }


    public List<GroupCompetition.GroupCompetitionDetail> getGroupCompetitionDetail() {
        return groupCompetitionDetail == null ? new ArrayList<GroupCompetition.GroupCompetitionDetail>() : groupCompetitionDetail;
    }

    /**
     * Recomputes groupList, so it must follow the section setters for the titles to match the
     * data.
     */
    public void setLeague_type(int league_type) {
        this.league_type = league_type;
        setGroupList();
    }


    /**
     * The group title is added whenever group entries exist; the other two titles only for
     * league_type 1 and only for non-empty sections.
     */
    private void setGroupList() {
        groupList.clear();

        if (group_competition != null && group_competition.size() > 0) {
            groupList.add("分组赛");
        }

        if (league_type == 1) {
            if (qualification != null && qualification.size() > 0) {
                groupList.add("资格赛");
            }

            if (qualifying != null && qualifying.size() > 0) {
                groupList.add("预备赛");
            }
        }
    }

    /**
     * Row count for one section: the flat list chosen by the key at sort_group[groupPosition], or
     * 0 for a key that matches none of the three.
     */
    public int getChildrenCount(int groupPosition) {
        // With league_type 0 the || short-circuits and sort_group is not read, so every position
        // reports the group row count.
        if (league_type == 0 || sort_group.get(groupPosition).equals("group_competition")) {
            return groupCompetitionDetail.size();
        } else if (sort_group.get(groupPosition).equals("qualification")) {
            return qualificationDetails.size();
        } else if (sort_group.get(groupPosition).equals("qualifying")) {
            return qualifyingDetails.size();
        }
        return 0;
    }

    /**
     * Picks the section the same way as getChildrenCount and returns the row at childPosition, or
     * null when the index is past the end of that list or the key matches no section.
     */
    public Object getChild(int groupPosition, int childPosition) {
        if (league_type == 0 || sort_group.get(groupPosition).equals("group_competition")) {
            return (groupCompetitionDetail != null && childPosition < groupCompetitionDetail.size()) ? groupCompetitionDetail.get(childPosition) : null;
        } else if (sort_group.get(groupPosition).equals("qualification")) {
            return (qualificationDetails != null && childPosition < qualificationDetails.size()) ? qualificationDetails.get(childPosition) : null;
        } else if (sort_group.get(groupPosition).equals("qualifying")) {
            return (qualifyingDetails != null && childPosition < qualifyingDetails.size()) ? qualifyingDetails.get(childPosition) : null;
        }
        return null;
    }

    public void setRule(CoursePointsBean.Rule rule) {
        this.rule = rule;
    }

    public CoursePointsBean.Rule getRule() {
        return rule;
    }


    /**
     * 规则返回的实体类
     */
    public class Rule {

        /**
         * Rule text plus its per-type entries; the outer rule field is typed as
         * CoursePointsBean.Rule, not as this class.
         */
        private String data = "";
        private List<CoursePointsBean.Rule.CourseType> list;

        public String getData() {
            return data;
        }

        public List<CoursePointsBean.Rule.CourseType> getList() {
            return list;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setList(List<CoursePointsBean.Rule.CourseType> list) {
            this.list = list;
        }

        public class CourseType {

            /**
             * Initial colour string, kept until setColor replaces it.
             */
            private String color = "#FFAD20";
            private int num;
            private String name = "";
            private int position;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getColor() {
                return color;
            }

            public String getName() {
                return name;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }


    /**
     * 淘汰赛
     */

    public class KnockoutBean {

        /**
         * quarterfinal, eighth_finals and half_final each hold top and bottom lists of ties, while
         * finals holds one tie directly.
         */
        public OtherFinals quarterfinal;
        public Finals finals;
        public OtherFinals eighth_finals;
        public OtherFinals half_final;

        /**
         * One leg of a tie: the two teams and a result status code.
         */
        public class Rounds {

            public class Teams {
                private String team_name;
                private String team_image;

                public int team_id;
                public int point_sphere;
                public int score;
                public long start_time;

                public String getTeam_name() {
                    // Ignores the team_name field: team_id 0 gives the localized undetermined
                    // label with its built-in fallback text, and any other id is looked up in the
                    // team table.
                    return team_id == 0 ? LgTools.getString("MT_Undetermined", "待定") : DBTeamTools.getTeam(team_id).team_names;
                }

                /**
                 * Also ignores the stored field and resolves the image from team_id on each call.
                 */
                public String getTeam_image() {
                    return DBImageTools.getTeamImage(team_id);
                }
            }

            public Teams main_team;
            public Teams cust_team;
            public int event_status_result;

        }

        public class Finals {
            public Rounds two_rounds;
            public Rounds first_rounds;
            public int first_event_id;
            public int two_event_id;
            public String radio_broadcast;
            public boolean is_two_rounds;
            public int promotion_team_id;

        }

        public class OtherFinals {
            public List<Rows> top_rows = new ArrayList<>();
            public List<Rows> bottom_rows = new ArrayList<>();

            public class Rows {
                public Rounds two_rounds;
                public Rounds first_rounds;
                public int first_event_id;
                public int two_event_id;
                public String radio_broadcast;
                public boolean is_two_rounds;
                public int promotion_team_id;
            }
        }
    }


    /**
     * 分组赛
     */

    public class GroupCompetition {

        /**
         * One standings row of a group; the same class also serves as the group's header row when
         * isGoup is set.
         */
        public class GroupCompetitionDetail extends BaseGroup {

            public int win;
            public int goalsfor;
            public int stage_type;
            public int points;
            public int goalsagainst;
            public int losses;
            public int template_id;
            public int id;
            public int gamesplayed;
            public int draws;
            public int stage_type_pid;
            public String team_name = "";
            /**
             * Set by getList for the first two rows of each group.
             */
            public boolean isRedBg;
            public String index = "";
            public String team_image = "";
        }

        public List<GroupCompetitionDetail> list = new ArrayList<>();
        public String round_name = "";

        /**
         * 给每一项编号并标记前两名，在列表开头插入一个分组标题项
         */
        public List<GroupCompetitionDetail> getList() {
            if (list == null)
                list = new ArrayList<>();

            // The header row carries the round name both as its display name and as its group
            // name.
            GroupCompetitionDetail competitionDetail = new GroupCompetitionDetail();
            competitionDetail.isGoup = true;
            competitionDetail.team_name = round_name;
            competitionDetail.groupName = round_name;
            competitionDetail.type = BaseGroup.FENZU_SAI_GOUP;

            // Numbering starts at 1 before the header is inserted, so three teams get '1.', '2.'
            // and '3.', the first two are marked red, and the header ends up unnumbered at index
            // 0.
            int count = 1;
            for (GroupCompetitionDetail detail : list) {
                detail.index = count + ".";
                if (count <= 2) {
                    detail.isRedBg = true;
                }
                detail.groupName = round_name;
                detail.type = BaseGroup.FENZU_SAI_GOUP;
                count++;
            }
            // The list is changed in place, so the returned list and the field are the same
            // object.
            list.add(0, competitionDetail);

            return list;
        }

        public void setList(List<GroupCompetitionDetail> list) {
            this.list = list;
        }
    }


    /**
     * 资格赛
     */

    public class Qualification {

        /**
         * Ties of one round, headed by round_name.
         */
        public List<Playoffs> list = new ArrayList<>();
        public String round_name;

        /**
         * 在列表开头插入一个分组标题项
         */
        public List<Playoffs> getList() {
            if (list == null)
                list = new ArrayList<>();

            // Header row for the round; it shares the PLAYOFFS_GOUP type with the ties, so only
            // isGoup tells them apart.
            Playoffs playoffs = new Playoffs();
            playoffs.isGoup = true;
            playoffs.round_name = round_name;
            playoffs.groupName = round_name;
            playoffs.type = Playoffs.PLAYOFFS_GOUP;

            // Ties are tagged with the round but not numbered, unlike the group rows.
            for (Playoffs playoffs1 : list) {
                playoffs1.type = Playoffs.PLAYOFFS_GOUP;
                playoffs1.groupName = round_name;
            }
            list.add(0, playoffs);
            return list;
        }

        /**
         * One tie, or the round's header row when isGoup is set.
         */
        public class Playoffs extends BaseGroup {

            public int first_event_id;
            public Round two_rounds;
            public Round first_rounds;
            public int event_status_result;
            public int two_event_id;
            public int promotion_team_id;
            public boolean is_two_rounds;
            public String radio_broadcast;
            public String round_name;

            public class Round {

                public RoundDetail cust_team;
                public RoundDetail main_team;

                public class RoundDetail {

                    public int team_id;
                    public int score;
                    public String team_name = "";
                    public String team_image = "";
                    public int point_sphere;
                    public boolean is_promotion;
                    public long start_time = 0;
                }
            }
        }

    }


    /**
     * Fields shared by group rows and playoff rows: isGoup marks a header row, groupName names the
     * round it belongs to, and type holds one of the two constants below.
     */
    public class BaseGroup {

        public String groupName;
        public boolean isGoup = false;
        public String type = "";

        public static final String FENZU_SAI_GOUP = "FENZU_SAI_GOUP";
        public static final String PLAYOFFS_GOUP = "PLAYOFFS_GOUP";
    }
}
