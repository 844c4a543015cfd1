/*
 * Holds one group of withdrawal records under a group key, with a record count, a float total and
 * the list of RecordBean rows, and carries them across Android Parcels. Each level writes its
 * fields in writeToParcel and reads them back in the same order through a protected Parcel
 * constructor, which its CREATOR exposes to the platform. Group equality and hashing use only the
 * group key, so groups holding different records but the same key are treated as the same group in
 * sets and maps.
 */
package com.evratro.garlarel.ui.withdrawal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class WithDrawalGroupBean implements Parcelable {
    /**
     * Group key, and the only input to equals and hashCode. equals calls gKey.equals directly, so
     * set it before comparing groups or hashing them.
     */
    private String gKey;
    private int count;
    /**
     * Group total as a float. It is written and read between count and the record list, so it must
     * keep that slot on both sides.
     */
    private float total_withdrawal;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getTotal_withdrawal() {
        return total_withdrawal;
    }

    public void setTotal_withdrawal(float total_withdrawal) {
        this.total_withdrawal = total_withdrawal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WithDrawalGroupBean that = (WithDrawalGroupBean) o;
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

    public List<RecordBean> getList() {
        return list;
    }

    public void setList(List<RecordBean> list) {
        this.list = list;
    }

    /**
     * Declaration position does not affect the parcel. writeTypedList places the list last, after
     * the total, and a null list comes back as null.
     */
    private List<RecordBean> list;

    public WithDrawalGroupBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gKey);
        dest.writeInt(this.count);
        dest.writeFloat(this.total_withdrawal);
        dest.writeTypedList(this.list);
    }

    /**
     * Reads string, int, float, then the typed list, matching writeToParcel exactly; any mismatch
     * shifts every later value.
     */
    protected WithDrawalGroupBean(Parcel in) {
        this.gKey = in.readString();
        this.count = in.readInt();
        this.total_withdrawal = in.readFloat();
        this.list = in.createTypedArrayList(RecordBean.CREATOR);
    }

    public static final Creator<WithDrawalGroupBean> CREATOR = new Creator<WithDrawalGroupBean>() {
        @Override
        public WithDrawalGroupBean createFromParcel(Parcel source) {
            return new WithDrawalGroupBean(source);
        }

        @Override
        public WithDrawalGroupBean[] newArray(int size) {
            return new WithDrawalGroupBean[size];
        }
    };

    /**
     * One withdrawal record; the boolean constructor builds a row that carries only the flag.
     */
    public static class RecordBean implements Parcelable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        private String bank;

        private long add_time;
        private float balance;
        private int status;

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public RecordBean() {
        }

        public boolean isNoData() {
            return isNoData;
        }

        public void setNoData(boolean noData) {
            isNoData = noData;
        }

        /**
         * Leaves id, add_time, balance, status and type at 0, and bank and card_number at null.
         */
        public RecordBean(boolean isNoData) {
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

        public float getBalance() {
            return balance;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        /**
         * Parcel order comes from writeToParcel, not from declaration order: card_number is
         * written fifth, between status and bank.
         */
        private String card_number;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeLong(this.add_time);
            dest.writeFloat(this.balance);
            dest.writeInt(this.status);
            dest.writeString(this.card_number);
            dest.writeString(this.bank);
            dest.writeInt(this.type);
            // The boolean goes out as one byte, 1 or 0; reading maps any nonzero byte back to
            // true.
            dest.writeByte(this.isNoData ? (byte) 1 : (byte) 0);
        }

        /**
         * Must mirror writeToParcel: int, long, float, int, string, string, int, byte.
         */
        protected RecordBean(Parcel in) {
            this.id = in.readInt();
            this.add_time = in.readLong();
            this.balance = in.readFloat();
            this.status = in.readInt();
            this.card_number = in.readString();
            this.bank = in.readString();
            this.type = in.readInt();
            this.isNoData = in.readByte() != 0;
        }

        public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
            @Override
            public RecordBean createFromParcel(Parcel source) {
                return new RecordBean(source);
            }

            @Override
            public RecordBean[] newArray(int size) {
                return new RecordBean[size];
            }
        };
    }
}
