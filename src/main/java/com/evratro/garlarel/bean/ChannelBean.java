/*
 * Holds two lists of channels and, in a nested class, each channel's id, name, type, attribute and
 * edit flag. Channel implements Parcelable so instances can be written to and rebuilt from an
 * Android Parcel. Both lists start null until their setters are called.
 */
package com.evratro.garlarel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChannelBean {

    private List<Channel> first;
    private List<Channel> last;

    public void setFirst(List<Channel> first) {
        this.first = first;
    }

    public void setLast(List<Channel> last) {
        this.last = last;
    }

    public List<Channel> getFirst() {
        // When the list was never set or was set to null, a new empty list is returned each call,
        // so items added to it are not stored in the bean.
        return first == null ? new ArrayList<Channel>(0) : first;
    }

    public List<Channel> getLast() {
        return last == null ? new ArrayList<Channel>(0) : last;
    }

    public static class Channel implements Parcelable{
        private int id;
        private String channel_name;
        private int channel_type;
        private int channel_attr;
        private boolean is_edit;

        /**
         * Fields must be read in exactly the order writeToParcel writes them (int, String, int,
         * int, byte); changing one side without the other misaligns every later field.
         */
        protected Channel(Parcel in) {
            id = in.readInt();
            channel_name = in.readString();
            channel_type = in.readInt();
            channel_attr = in.readInt();
            // The boolean travels as one byte: any nonzero value reads back as true.
            is_edit = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(channel_name);
            dest.writeInt(channel_type);
            dest.writeInt(channel_attr);
            dest.writeByte((byte) (is_edit ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this static field to rebuild Channel objects, singly or as arrays, from
         * a Parcel.
         */
        public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
            @Override
            public Channel createFromParcel(Parcel in) {
                return new Channel(in);
            }

            @Override
            public Channel[] newArray(int size) {
                return new Channel[size];
            }
        };

        public boolean isIs_edit() {
            return is_edit;
        }

        public void setIs_edit(boolean is_edit) {
            this.is_edit = is_edit;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public void setChannel_type(int channel_type) {
            this.channel_type = channel_type;
        }

        public void setChannel_attr(int channel_attr) {
            this.channel_attr = channel_attr;
        }

        public int getId() {
            return id;
        }

        public String getChannel_name() {
            // A null name is returned as an empty string so callers need not check for null.
            return channel_name == null ? "" : channel_name;
        }

        public int getChannel_type() {
            return channel_type;
        }

        public int getChannel_attr() {
            return channel_attr;
        }

        public Channel() {
        }
    }

}
