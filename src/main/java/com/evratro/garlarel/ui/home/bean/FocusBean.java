/*
 * Carries a count, a month value and a list of match rows, written to a Parcel as two ints
 * followed by the list. The rows (ListBean) are Serializable rather than Parcelable, so writeList
 * stores each one through Java serialization and readArrayList rebuilds them with ListBean's class
 * loader. Each row is also a multi-type list item: getItemType returns the layout_type given at
 * construction, such as ITEM_TEXT, ITEM_FOOTER or ITEM_FOOTER_HEAD. The outer current_month and
 * count are separate from the same-named fields on each row, and setting one does not change the
 * other.
 */
package com.evratro.garlarel.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 关注的bean
 */
public class FocusBean implements Parcelable {

    private int current_month;
    private int count;
    private List<ListBean> list;

    public FocusBean() {
    }

    /**
     * Reads current_month, count, then list, in the same order writeToParcel writes them.
     */
    protected FocusBean(Parcel in) {
        current_month = in.readInt();
        count = in.readInt();
        // Elements come back as deserialized copies of the ListBean objects that were written, not
        // the same instances. A list written as null reads back as null.
        list = in.readArrayList(ListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current_month);
        dest.writeInt(count);
        // Each element goes through Java serialization, so every non-transient ListBean field is
        // carried, including the timing, score and team fields.
        dest.writeList(list);
    }

    public static final Creator<FocusBean> CREATOR = new Creator<FocusBean>() {
        @Override
        public FocusBean createFromParcel(Parcel in) {
            return new FocusBean(in);
        }

        @Override
        public FocusBean[] newArray(int size) {
            return new FocusBean[size];
        }
    };

    public int getCurrent_month() {
        return current_month;
    }

    public void setCurrent_month(int current_month) {
        this.current_month = current_month;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One match row. It is Serializable so it can be stored inside the outer Parcel, and a
     * MultiItemEntity so a list adapter can choose its layout from layout_type.
     */
    public static class ListBean implements MultiItemEntity, Serializable {
        /**
         * Row kinds for layout_type: 0 for a text row, 1 for a footer, 2 for a footer head.
         * Nothing stops layout_type from holding another int.
         */
        public static final int ITEM_TEXT = 0;
        public static final int ITEM_FOOTER = 1;
        public static final int ITEM_FOOTER_HEAD = 2;
        private int layout_type;

        /**
         * This is the only constructor, so code that creates a row must choose its layout up
         * front. setLayout_type can change it later.
         */
        public ListBean(int layout_type) {
            this.layout_type = layout_type;
        }

        private int current_month;
        private int count;
        private int event_status_id;
        /**
         * elapsed is public, so other code can read or write it directly as well as through
         * getElapsed and setElapsed.
         */
        public int elapsed;
        private int start_time;
        private int intermission_status;
        private int event_status_result;

        public int getCurrent_month() {
            return current_month;
        }

        public void setCurrent_month(int current_month) {
            this.current_month = current_month;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getEvent_status_id() {
            return event_status_id;
        }

        public void setEvent_status_id(int event_status_id) {
            this.event_status_id = event_status_id;
        }

        public int getElapsed() {
            return elapsed;
        }

        public void setElapsed(int elapsed) {
            this.elapsed = elapsed;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getIntermission_status() {
            return intermission_status;
        }

        public void setIntermission_status(int intermission_status) {
            this.intermission_status = intermission_status;
        }

        public int getEvent_status_result() {
            return event_status_result;
        }

        public void setEvent_status_result(int event_status_result) {
            this.event_status_result = event_status_result;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSecond_half_time() {
            return second_half_time;
        }

        public void setSecond_half_time(int second_half_time) {
            this.second_half_time = second_half_time;
        }

        public int getFirst_half_time() {
            return first_half_time;
        }

        public void setFirst_half_time(int first_half_time) {
            this.first_half_time = first_half_time;
        }

        private int second_half_time;
        private int first_half_time;
        private int id;

        /**
         * Returns the same id field as getId. The two differ only in capitalization.
         */
        public int getid() {
            return id;
        }

        public int getEvent_id() {
            return event_id;
        }

        public void setEvent_id(int event_id) {
            this.event_id = event_id;
        }

        private int event_id;

        public String getMain_team_score() {
            return main_team_score;
        }

        public void setMain_team_score(String main_team_score) {
            this.main_team_score = main_team_score;
        }

        public String getCust_team_score() {
            return cust_team_score;
        }

        public void setCust_team_score(String cust_team_score) {
            this.cust_team_score = cust_team_score;
        }

        /**
         * Scores are kept as strings exactly as received. Comparing them as numbers requires
         * parsing first.
         */
        private String main_team_score;
        private String cust_team_score;

        /**
         * Reports layout_type to the adapter, so a row built with new ListBean(ITEM_FOOTER)
         * reports 1.
         */
        @Override
        public int getItemType() {
            return layout_type;
        }

        public int getLayout_type() {
            return layout_type;
        }

        public void setLayout_type(int layout_type) {
            this.layout_type = layout_type;
        }

        private int current_time;

        public int getCurrent_time() {
            return current_time;
        }

        public void setCurrent_time(int current_time) {
            this.current_time = current_time;
        }

        private String round;

        public String getRound() {
            return round;
        }

        public void setRound(String round) {
            this.round = round;
        }

        private String com_name;
        private String main_team_name;
        private String cust_team_name;
        private String main_team_image;
        private String cust_team_image;

        public String getCom_name() {
            return com_name;
        }

        public void setCom_name(String com_name) {
            this.com_name = com_name;
        }

        public String getMain_team_name() {
            return main_team_name;
        }

        public void setMain_team_name(String main_team_name) {
            this.main_team_name = main_team_name;
        }

        public String getCust_team_name() {
            return cust_team_name;
        }

        public void setCust_team_name(String cust_team_name) {
            this.cust_team_name = cust_team_name;
        }

        public String getMain_team_image() {
            return main_team_image;
        }

        public void setMain_team_image(String main_team_image) {
            this.main_team_image = main_team_image;
        }

        public String getCust_team_image() {
            return cust_team_image;
        }

        public void setCust_team_image(String cust_team_image) {
            this.cust_team_image = cust_team_image;
        }
    }
}
