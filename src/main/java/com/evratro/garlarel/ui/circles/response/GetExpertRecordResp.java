/*
 * Carries an expert's record statistics: a total string plus five lists of nested beans, each of
 * which can be flattened into an Android Parcel and rebuilt from one. The outer writeToParcel
 * writes total and then each list with writeTypedList. The Parcel constructor reads them back in
 * that same order, using each nested class's CREATOR. Some getters adjust values when read:
 * PercentTuBean.getTotal and TypeRateBean.getColor replace empty values, and TypeRateBean.getValue
 * divides by 100. The parcel always carries the raw stored fields, so these adjustments are
 * applied only when a getter is called.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lamfire.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GetExpertRecordResp implements Parcelable {

    /**
     * Kept as a String rather than a number, and always the first item in the parcel.
     */
    private String total;
    /**
     * Each list field is written with writeTypedList and rebuilt with createTypedArrayList. A null
     * list therefore comes back as null after a parcel round trip, and an empty list comes back as
     * an empty ArrayList.
     */
    private List<PercentTuBean> percent_tu;
    private List<GraphsBean> graphs;
    private List<TypeRateBean> type_rate;
    private List<LeagueRateBean> league_rate;
    private List<LaterStatusBean> later_status;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<PercentTuBean> getPercent_tu() {
        return percent_tu;
    }

    public void setPercent_tu(List<PercentTuBean> percent_tu) {
        this.percent_tu = percent_tu;
    }

    public List<GraphsBean> getGraphs() {
        return graphs;
    }

    public void setGraphs(List<GraphsBean> graphs) {
        this.graphs = graphs;
    }

    public List<TypeRateBean> getType_rate() {
        return type_rate;
    }

    public void setType_rate(List<TypeRateBean> type_rate) {
        this.type_rate = type_rate;
    }

    public List<LeagueRateBean> getLeague_rate() {
        return league_rate;
    }

    public void setLeague_rate(List<LeagueRateBean> league_rate) {
        this.league_rate = league_rate;
    }

    public List<LaterStatusBean> getLater_status() {
        return later_status;
    }

    public void setLater_status(List<LaterStatusBean> later_status) {
        this.later_status = later_status;
    }

    /**
     * One row of win, lose and draw figures tagged with an int type, plus its own total string;
     * these are parcelled in the order type, win, lose, draw, total.
     */
    public static class PercentTuBean implements Parcelable {

        private int type;
        private float win;
        private float lose;
        private float draw;
        private String total;

        public String getTotal() {
            // Callers get "" instead of whatever StringUtils.isEmpty reports as empty, but the
            // field itself is left unchanged, so writeToParcel still writes the stored value.
            return StringUtils.isEmpty(total)?"":total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public float getWin() {
            return win;
        }

        /**
         * Takes an int that widens into the float field, so a value set here has no fraction (3
         * becomes 3.0f); the Parcel constructor restores the full float. setLose and setDraw
         * behave the same way.
         */
        public void setWin(int win) {
            this.win = win;
        }

        public float getLose() {
            return lose;
        }

        public void setLose(int lose) {
            this.lose = lose;
        }

        public float getDraw() {
            return draw;
        }

        public void setDraw(int draw) {
            this.draw = draw;
        }

        public PercentTuBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the reads in the Parcel constructor exactly, because a
            // Parcel carries no field names, only values in sequence.
            dest.writeInt(this.type);
            dest.writeFloat(this.win);
            dest.writeFloat(this.lose);
            dest.writeFloat(this.draw);
            dest.writeString(this.total);
        }

        protected PercentTuBean(Parcel in) {
            this.type = in.readInt();
            this.win = in.readFloat();
            this.lose = in.readFloat();
            this.draw = in.readFloat();
            this.total = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because none of these beans hold file descriptors; every other class here
            // does the same.
            return 0;
        }

        /**
         * Used by the outer Parcel constructor through createTypedArrayList, which calls
         * createFromParcel once per element; newArray supplies typed arrays of a given size.
         */
        public static final Creator<PercentTuBean> CREATOR = new Creator<PercentTuBean>() {
            @Override
            public PercentTuBean createFromParcel(Parcel source) {
                return new PercentTuBean(source);
            }

            @Override
            public PercentTuBean[] newArray(int size) {
                return new PercentTuBean[size];
            }
        };
    }

    /**
     * Pairs an int type with a list of Integer points; unlike the sibling beans, the list is
     * written with writeList rather than as a typed list.
     */
    public static class GraphsBean implements Parcelable {

        private int type;
        private List<Integer> value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<Integer> getValue() {
            return value;
        }

        public void setValue(List<Integer> value) {
            this.value = value;
        }

        public GraphsBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.type);
            // writeList tags each element with its value type, so readList can rebuild the Integer
            // values without a CREATOR.
            dest.writeList(this.value);
        }

        protected GraphsBean(Parcel in) {
            this.type = in.readInt();
            // readList fills an existing list instead of returning one, so the list is created
            // first. A list written as null therefore comes back empty rather than null.
            this.value = new ArrayList<Integer>();
            in.readList(this.value, Integer.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GraphsBean> CREATOR = new Creator<GraphsBean>() {
            @Override
            public GraphsBean createFromParcel(Parcel source) {
                return new GraphsBean(source);
            }

            @Override
            public GraphsBean[] newArray(int size) {
                return new GraphsBean[size];
            }
        };
    }

    /**
     * Holds a title, a value stored as a percentage and a colour string.
     */
    public static class TypeRateBean implements Parcelable {

        private String title;
        private float value;
        private String color;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        // 百分数转为小数
        public float getValue() {
            // Worked example: a stored 45 returns 0.45f, and a stored 100 returns 1.0f.
            return value/100;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public String getColor() {
            // The fallback applies only when the colour is read; the stored field keeps its empty
            // or null value and is parcelled as it is.
            return StringUtils.isEmpty(color)? "#FF2237": color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public TypeRateBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            // Writes the raw percentage, not getValue(), so after a round trip getValue still
            // divides by 100 exactly once.
            dest.writeFloat(this.value);
            dest.writeString(this.color);
        }

        protected TypeRateBean(Parcel in) {
            this.title = in.readString();
            this.value = in.readFloat();
            this.color = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TypeRateBean> CREATOR = new Creator<TypeRateBean>() {
            @Override
            public TypeRateBean createFromParcel(Parcel source) {
                return new TypeRateBean(source);
            }

            @Override
            public TypeRateBean[] newArray(int size) {
                return new TypeRateBean[size];
            }
        };
    }

    /**
     * Groups a name with three int counts (win, lose, he) and a win_rate that arrives as a
     * ready-made string; no rate is derived from the counts here.
     */
    public static class LeagueRateBean implements Parcelable {

        private String name;
        private int win;
        private int lose;
        private int he;
        private String win_rate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getLose() {
            return lose;
        }

        public void setLose(int lose) {
            this.lose = lose;
        }

        public int getHe() {
            return he;
        }

        public void setHe(int he) {
            this.he = he;
        }

        public String getWin_rate() {
            return win_rate;
        }

        public void setWin_rate(String win_rate) {
            this.win_rate = win_rate;
        }

        public LeagueRateBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel order is name, win, lose, he, win_rate, and the Parcel constructor reads in
            // that same sequence.
            dest.writeString(this.name);
            dest.writeInt(this.win);
            dest.writeInt(this.lose);
            dest.writeInt(this.he);
            dest.writeString(this.win_rate);
        }

        protected LeagueRateBean(Parcel in) {
            this.name = in.readString();
            this.win = in.readInt();
            this.lose = in.readInt();
            this.he = in.readInt();
            this.win_rate = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LeagueRateBean> CREATOR = new Creator<LeagueRateBean>() {
            @Override
            public LeagueRateBean createFromParcel(Parcel source) {
                return new LeagueRateBean(source);
            }

            @Override
            public LeagueRateBean[] newArray(int size) {
                return new LeagueRateBean[size];
            }
        };
    }

    /**
     * A plain title and value pair, both strings, parcelled with title first.
     */
    public static class LaterStatusBean implements Parcelable {

        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public LaterStatusBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.value);
        }

        protected LaterStatusBean(Parcel in) {
            this.title = in.readString();
            this.value = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LaterStatusBean> CREATOR = new Creator<LaterStatusBean>() {
            @Override
            public LaterStatusBean createFromParcel(Parcel source) {
                return new LaterStatusBean(source);
            }

            @Override
            public LaterStatusBean[] newArray(int size) {
                return new LaterStatusBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these six items in this order, each list with the CREATOR
        // of the matching bean. Swapping two lines in only one method would feed one bean's bytes
        // into another bean's constructor.
        dest.writeString(this.total);
        dest.writeTypedList(this.percent_tu);
        dest.writeTypedList(this.graphs);
        dest.writeTypedList(this.type_rate);
        dest.writeTypedList(this.league_rate);
        dest.writeTypedList(this.later_status);
    }

    public GetExpertRecordResp() {
    }

    protected GetExpertRecordResp(Parcel in) {
        this.total = in.readString();
        // createTypedArrayList reads the element count and then builds each element with the given
        // CREATOR, returning null if a null list was written.
        this.percent_tu = in.createTypedArrayList(PercentTuBean.CREATOR);
        this.graphs = in.createTypedArrayList(GraphsBean.CREATOR);
        this.type_rate = in.createTypedArrayList(TypeRateBean.CREATOR);
        this.league_rate = in.createTypedArrayList(LeagueRateBean.CREATOR);
        this.later_status = in.createTypedArrayList(LaterStatusBean.CREATOR);
    }

    public static final Creator<GetExpertRecordResp> CREATOR = new Creator<GetExpertRecordResp>() {
        @Override
        public GetExpertRecordResp createFromParcel(Parcel source) {
            return new GetExpertRecordResp(source);
        }

        @Override
        public GetExpertRecordResp[] newArray(int size) {
            return new GetExpertRecordResp[size];
        }
    };
}
