/*
 * Holds one bank card entry, with image URL, bank name, account holder, card number, id, default
 * flag and branch, so it can be put into an Android Parcel and rebuilt. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.evratro.garlarel.ui.personal.bankcard.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChoseBankBean implements Parcelable {

    /**
     * String fields start as empty strings, so a bean built with the no-arg constructor has no
     * null text.
     */
    public String bank_img = "";//银行图标url
    public String bank = "";//银行名称
    public String account = "";//开户行名字
    public String card_number = "";//开户行账号
    public int id = 0;
    public int is_default = 0;//是否是默认銀行卡
    public String branch = "";

    public ChoseBankBean() {
    }

    /**
     * The reads must stay in the exact order and types used by writeToParcel; swapping or adding a
     * field on one side only would shift every later value.
     */
    protected ChoseBankBean(Parcel in) {
        bank_img = in.readString();
        bank = in.readString();
        account = in.readString();
        card_number = in.readString();
        id = in.readInt();
        is_default = in.readInt();
        branch = in.readString();
    }

    /**
     * CREATOR is the factory Android uses to rebuild single beans or arrays from a Parcel.
     */
    public static final Creator<ChoseBankBean> CREATOR = new Creator<ChoseBankBean>() {
        @Override
        public ChoseBankBean createFromParcel(Parcel in) {
            return new ChoseBankBean(in);
        }

        @Override
        public ChoseBankBean[] newArray(int size) {
            return new ChoseBankBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bank_img);
        dest.writeString(bank);
        dest.writeString(account);
        dest.writeString(card_number);
        dest.writeInt(id);
        dest.writeInt(is_default);
        dest.writeString(branch);
    }
}
