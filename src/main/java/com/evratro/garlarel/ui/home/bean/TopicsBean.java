/*
 * Holds one topic's id and name and parcels them as an int followed by a string, which the Parcel
 * constructor reads back in that order. ChannelPageBean rebuilds its topics list through this
 * class's CREATOR.
 */
package com.evratro.garlarel.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicsBean implements Parcelable {

    private int id;
    private String topic_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    /**
     * Writes id and then topic_name. The Parcel constructor reads them in the same order, so the
     * two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(topic_name);
    }

    public static final Creator<TopicsBean> CREATOR = new Creator<TopicsBean>() {
        @Override
        public TopicsBean createFromParcel(Parcel in) {
            return new TopicsBean(in);
        }

        @Override
        public TopicsBean[] newArray(int size) {
            return new TopicsBean[size];
        }
    };

    public TopicsBean() {
    }

    /**
     * A null topic_name is written and read back as null by writeString and readString.
     */
    protected TopicsBean(Parcel in) {
        id = in.readInt();
        topic_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
