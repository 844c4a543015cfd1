/*
 * Models a game entry with a name, an id, a list of column titles and a list of per-company rows,
 * each row holding an id, a name and two lists of strings. Both levels are Parcelable, so the
 * whole tree can be passed in a Bundle or Intent. Each level writes its fields in writeToParcel
 * and reads them back in its Parcel constructor in the same order. The outer list is written with
 * writeList, so each row goes through its own writeToParcel and is restored with the nested
 * class's class loader.
 */
package com.evratro.garlarel.ui.ballgame.index.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GameExponentialBean implements Parcelable {
    private String name;
    private int id;
    private List<String> titles;
    private List<GameComExponentialBean> list;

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

    public List<GameComExponentialBean> getList() {
        return list;
    }

    public void setList(List<GameComExponentialBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeStringList(titles);
        // writeList tags each element with its Parcelable class, so reading it back needs a class
        // loader that can find GameComExponentialBean, as the constructor below supplies.
        dest.writeList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GameExponentialBean() {
    }

    protected GameExponentialBean(Parcel in) {
        name = in.readString();
        id = in.readInt();
        // createStringArrayList returns null when writeStringList was given null, so titles can be
        // null after unparceling.
        titles = in.createStringArrayList();
        // The list is created before readList fills it, so a null list written out comes back as
        // an empty list rather than null, unlike titles.
        list = new ArrayList<>();
        in.readList(list,GameComExponentialBean.class.getClassLoader());
    }

    public static final Creator<GameExponentialBean> CREATOR = new Creator<GameExponentialBean>() {
        @Override
        public GameExponentialBean createFromParcel(Parcel in) {
            return new GameExponentialBean(in);
        }

        @Override
        public GameExponentialBean[] newArray(int size) {
            return new GameExponentialBean[size];
        }
    };

    /**
     * One per-company row nested under a game entry; it is written as an element of the outer
     * list, so its writeToParcel order must stay in step with its own Parcel constructor.
     */
    public static class GameComExponentialBean implements Parcelable{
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

        /**
         * Never returns null: when no list is set it hands back a new empty list that is not
         * stored, so changes to it only last when a list was set; getInit_data has no such guard.
         */
        public List<String> getNow_data() {
            if (this.now_data == null){
                return new ArrayList<>();
            }
            return now_data;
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
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeStringList(now_data);
            dest.writeStringList(init_data);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public GameComExponentialBean() {
        }

        protected GameComExponentialBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            // Like titles, both lists come back null if they were null when written.
            now_data = in.createStringArrayList();
            init_data = in.createStringArrayList();
        }

        public static final Creator<GameComExponentialBean> CREATOR = new Creator<GameComExponentialBean>() {
            @Override
            public GameComExponentialBean createFromParcel(Parcel in) {
                return new GameComExponentialBean(in);
            }

            @Override
            public GameComExponentialBean[] newArray(int size) {
                return new GameComExponentialBean[size];
            }
        };
    }
}
