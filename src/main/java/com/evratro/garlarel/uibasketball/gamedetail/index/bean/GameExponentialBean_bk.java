/*
 * Parcelable data holders for index data. The outer bean carries a name, id, title list and a list
 * of row beans. The nested GameComExponentialBean_bk carries one row's id, name and its current
 * and initial value lists. Each class writes its fields to the Parcel in a fixed order and reads
 * them back in the same order in its Parcel constructor. The outer list is written with writeList,
 * so each row goes through its own Parcelable code.
 */
package com.evratro.garlarel.uibasketball.gamedetail.index.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GameExponentialBean_bk implements Parcelable {

    private String name;
    private int id;
    private List<String> titles;
    private List<GameComExponentialBean_bk> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public List<GameComExponentialBean_bk> getList() {
        return list;
    }

    public void setList(List<GameComExponentialBean_bk> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (name, id, titles, list) must match the read order in the Parcel
        // constructor, or the fields shift.
        dest.writeString(this.name);
        dest.writeInt(this.id);
        dest.writeStringList(this.titles);
        dest.writeList(this.list);
    }

    public GameExponentialBean_bk() {
    }

    protected GameExponentialBean_bk(Parcel in) {
        this.name = in.readString();
        this.id = in.readInt();
        this.titles = in.createStringArrayList();
        // The list is created first because readList fills a list it is given. The nested class's
        // loader is passed so its CREATOR can be found.
        this.list = new ArrayList<GameComExponentialBean_bk>();
        in.readList(this.list, GameComExponentialBean_bk.class.getClassLoader());
    }

    /**
     * Parcelable needs this CREATOR to rebuild the bean and arrays of it.
     */
    public static final Creator<GameExponentialBean_bk> CREATOR = new Creator<GameExponentialBean_bk>() {
        @Override
        public GameExponentialBean_bk createFromParcel(Parcel source) {
            return new GameExponentialBean_bk(source);
        }

        @Override
        public GameExponentialBean_bk[] newArray(int size) {
            return new GameExponentialBean_bk[size];
        }
    };

    /**
     * One adapter row: its id is passed to the detail screen on click, and now_data and init_data
     * fill the current and initial cells by index.
     */
    public static class GameComExponentialBean_bk implements Parcelable {
        private int id;
        private String name;
        private List<String> now_data;
        private List<String> init_data;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getNow_data() {
            // Never returns null, so callers can take the size directly. getInit_data below has no
            // such fallback.
            return now_data == null ? new ArrayList<String>() : now_data;
        }

        public void setNow_data(List<String> now_data) {
            this.now_data = now_data;
        }

        public List<String> getInit_data() {
            return init_data;
        }

        public void setInit_data(List<String> init_data) {
            this.init_data = init_data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order id, name, now_data, init_data must match the Parcel constructor.
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeStringList(this.now_data);
            dest.writeStringList(this.init_data);
        }

        public GameComExponentialBean_bk() {
        }

        protected GameComExponentialBean_bk(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.now_data = in.createStringArrayList();
            this.init_data = in.createStringArrayList();
        }

        public static final Creator<GameComExponentialBean_bk> CREATOR = new Creator<GameComExponentialBean_bk>() {
            @Override
            public GameComExponentialBean_bk createFromParcel(Parcel source) {
                return new GameComExponentialBean_bk(source);
            }

            @Override
            public GameComExponentialBean_bk[] newArray(int size) {
                return new GameComExponentialBean_bk[size];
            }
        };
    }
}
