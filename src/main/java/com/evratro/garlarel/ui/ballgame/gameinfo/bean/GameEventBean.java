/*
 * Holds one entry of the live text commentary: an event id, the match time, the score text and a
 * list of event contents. layoutType sets whether the row is a start, team A, team B, end or
 * period row. Equality uses id and layoutType while the hash uses id alone, so equal beans always
 * hash alike. The Parcel constructor reads the fields back in the order writeToParcel writes them.
 */
package com.evratro.garlarel.ui.ballgame.gameinfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garlarel.lib.bean.socket.push.push1011.EventContentBean;

import java.util.List;
import java.util.Objects;

// 实况文字直播item
public class GameEventBean implements MultiItemEntity, Parcelable {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameEventBean that = (GameEventBean) o;
        // Two beans with the same id but different layoutType, for example a start row and a team
        // A row both with id 7, are not equal.
        return id == that.id && layoutType == that.layoutType;
    }

    @Override
    public int hashCode() {
        // Only id is hashed, so beans that differ only in layoutType share a hash but still
        // compare unequal.
        return Objects.hash(id);
    }

    private int id ; // 事件Id
    private String interval_time ; // 事件发生的比赛时间
    private String fraction; // 当前比分
    /**
     * May be null; Parcel writes a null typed list as a length of -1 and createTypedArrayList
     * turns that back into null.
     */
    private List<EventContentBean> eventList;

    /**
     * Values for layoutType. ITEM_DOUBLE_EVENT_AB is also the fixed type DoubleEventBean returns
     * for its paired rows.
     */
    public static final int ITEM_BEGIN = 1; // 比赛开始时间
    public static final int ITEM_A_TEAM_EVENT = 2; // A队事件
    public static final int ITEM_B_TEAM_EVENT = 3; // B队事件
    public static final int ITEM_END = 4; // 比赛结束
    public static final int ITEM_EVENT_RULES = 5; //节次
    public static final int ITEM_DOUBLE_EVENT_AB = 6; //AB队事件双队

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInterval_time() {
        return interval_time;
    }

    public void setInterval_time(String interval_time) {
        this.interval_time = interval_time;
    }

    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    private int layoutType; // item种类 1:比赛开始时间 2:A队事件,3:B队事件,4:结束时间,5:节次

    public int getLayoutType() {
        return layoutType;
    }

    public List<EventContentBean> getEventList() {
        return eventList;
    }

    public void setEventList(List<EventContentBean> eventList) {
        this.eventList = eventList;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int getItemType() {
        // The no-argument constructor leaves this at 0, which matches none of the item constants.
        return layoutType;
    }

    public GameEventBean() {
    }

    public GameEventBean (int layoutType){
        setLayoutType(layoutType);
    }

    public static final Creator<GameEventBean> CREATOR = new Creator<GameEventBean>() {
        @Override
        public GameEventBean createFromParcel(Parcel in) {
            return new GameEventBean(in);
        }

        @Override
        public GameEventBean[] newArray(int size) {
            return new GameEventBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is layoutType, id, interval_time, fraction, eventList.
        dest.writeInt(this.layoutType);
        dest.writeInt(this.id);
        dest.writeString(this.interval_time);
        dest.writeString(this.fraction);
        dest.writeTypedList(this.eventList);
    }

    protected GameEventBean(Parcel in) {
        this.layoutType = in.readInt();
        this.id = in.readInt();
        this.interval_time = in.readString();
        this.fraction = in.readString();
        // Each element is rebuilt with EventContentBean.CREATOR; an empty list comes back as an
        // empty list and a null one as null.
        this.eventList = in.createTypedArrayList(EventContentBean.CREATOR);
    }
}
