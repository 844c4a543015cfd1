/*
 * Player event of an incident, filled by parse from a pushIncidentDetail message. It can travel as
 * both Parcelable and Serializable. The message's long id, player_id, record and team_id values
 * are cast to int, so only their low 32 bits are kept.
 */
package com.garlarel.lib.bean.socket.push.push1011;

import android.os.Parcel;
import android.os.Parcelable;

import com.eldebex.protos.pushIncidentDetail;

import java.io.Serializable;

/**
 * One player event of a match incident: who did it and which action (record) it was.
 */
public class EventContentBean implements Parcelable, Serializable {
    private int id;//事件id
    private int player_id;//球员id
    private String person_name = "";//球员名称
    private int record;//事件类型
    private int team_id;//球队id

    /**
     * No-argument constructor used before parse; the Parcel constructor is the other way to build
     * an instance.
     */
    public EventContentBean() {
    }

    public void parse(pushIncidentDetail detail) {
        id = (int) detail.getId();
        player_id = (int) detail.getPlayerId();
        person_name = detail.getPersonName();
        record = (int) detail.getRecord();
        team_id = (int) detail.getTeamId();
    }

    public String getPerson_name() {
        return person_name;
    }

    public int getRecord() {
        return record;
    }

    /**
     * Android's Parcelable mechanism looks up this static field by name to rebuild instances and
     * arrays.
     */
    public static final Creator<EventContentBean> CREATOR = new Creator<EventContentBean>() {
        @Override
        public EventContentBean createFromParcel(Parcel in) {
            return new EventContentBean(in);
        }

        @Override
        public EventContentBean[] newArray(int size) {
            return new EventContentBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor.
        dest.writeInt(this.id);
        dest.writeInt(this.player_id);
        dest.writeString(this.person_name);
        dest.writeInt(this.record);
        dest.writeInt(this.team_id);
    }

    protected EventContentBean(Parcel in) {
        // Each read takes the next value in the Parcel. Reading a string where an int was written
        // would shift every later field.
        this.id = in.readInt();
        this.player_id = in.readInt();
        this.person_name = in.readString();
        this.record = in.readInt();
        this.team_id = in.readInt();
    }
}
