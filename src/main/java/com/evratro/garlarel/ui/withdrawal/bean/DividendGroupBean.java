/*
 * Holds one group of dividend entries under a shared group key, along with a count and the list of
 * DividendBean rows, and carries both across Android Parcels. The group and its nested rows each
 * write their fields in a fixed order in writeToParcel and read them back through a protected
 * Parcel constructor in that same order. The CREATOR objects hand those constructors to the
 * platform. Groups compare and hash by group key alone, so two groups with the same key but
 * different lists count as equal in sets and maps.
 */
package com.evratro.garlarel.ui.withdrawal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class DividendGroupBean implements Parcelable {
    /**
     * Group key, and the only field equals and hashCode look at. equals calls gKey.equals
     * directly, so the key should be set before a group is compared or put in a hash-based
     * collection.
     */
    private String gKey;
    private int count;
    private List<DividendBean> list;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DividendGroupBean that = (DividendGroupBean) o;
        return gKey.equals(that.gKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(gKey);
    }

    public String getgKey() {
        return gKey;
    }

    public void setgKey(String gKey) {
        this.gKey = gKey;
    }

    public List<DividendBean> getList() {
        return list;
    }

    public void setList(List<DividendBean> list) {
        this.list = list;
    }

    public DividendGroupBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gKey);
        dest.writeInt(this.count);
        // writeTypedList writes each DividendBean through its own writeToParcel. A null list is
        // written as a marker that createTypedArrayList turns back into null on the reading side.
        dest.writeTypedList(this.list);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: string, int, then the typed list. Reordering
     * either side shifts every later read onto the wrong field.
     */
    protected DividendGroupBean(Parcel in) {
        this.gKey = in.readString();
        this.count = in.readInt();
        this.list = in.createTypedArrayList(DividendBean.CREATOR);
    }

    public static final Creator<DividendGroupBean> CREATOR = new Creator<DividendGroupBean>() {
        @Override
        public DividendGroupBean createFromParcel(Parcel source) {
            return new DividendGroupBean(source);
        }

        @Override
        public DividendGroupBean[] newArray(int size) {
            return new DividendGroupBean[size];
        }
    };

    /**
     * One dividend entry; the boolean constructor instead builds a row whose data fields keep
     * their defaults.
     */
    public static class DividendBean implements Parcelable {

        private int plan_id;
        private long add_time;

        public String getAdd_time_str() {
            return add_time_str;
        }

        public void setAdd_time_str(String add_time_str) {
            this.add_time_str = add_time_str;
        }

        private String add_time_str;
        private String price_str;
        private float balance;
        private String title;
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public DividendBean() {
        }

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public boolean isNoData() {
            return isNoData;
        }

        public void setNoData(boolean noData) {
            isNoData = noData;
        }

        /**
         * Only the flag is set, so plan_id, add_time and balance stay 0 and the strings stay null.
         */
        public DividendBean(boolean isNoData) {
            setNoData(isNoData);
        }

        //占位记录标记 无数据时对应的记录 约定为true
        private boolean isNoData = false;

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public String getPrice_str() {
            return price_str;
        }

        public void setPrice_str(String price_str) {
            this.price_str = price_str;
        }

        public float getBalance() {
            return balance;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.plan_id);
            dest.writeLong(this.add_time);
            dest.writeString(this.add_time_str);
            dest.writeString(this.price_str);
            dest.writeFloat(this.balance);
            dest.writeString(this.title);
            dest.writeInt(this.type);
            // The flag travels as one byte, 1 for true and 0 for false; the reader treats any
            // nonzero byte as true.
            dest.writeByte(this.isNoData ? (byte) 1 : (byte) 0);
        }

        /**
         * Must mirror writeToParcel field for field: int, long, string, string, float, string,
         * int, byte.
         */
        protected DividendBean(Parcel in) {
            this.plan_id = in.readInt();
            this.add_time = in.readLong();
            this.add_time_str = in.readString();
            this.price_str = in.readString();
            this.balance = in.readFloat();
            this.title = in.readString();
            this.type = in.readInt();
            this.isNoData = in.readByte() != 0;
        }

        public static final Creator<DividendBean> CREATOR = new Creator<DividendBean>() {
            @Override
            public DividendBean createFromParcel(Parcel source) {
                return new DividendBean(source);
            }

            @Override
            public DividendBean[] newArray(int size) {
                return new DividendBean[size];
            }
        };
    }
}
