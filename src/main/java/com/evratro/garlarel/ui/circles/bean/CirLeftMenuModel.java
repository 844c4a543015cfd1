/*
 * Holds one left-side menu option with an id, a name and a selected flag, and can be written to
 * and rebuilt from an Android Parcel. The no-arg constructor fills default values. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.evratro.garlarel.ui.circles.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 圈子首页左侧选项
 */
public class CirLeftMenuModel implements Parcelable {
    private String menuId;
    private String menuName;
    private boolean selected;

    public CirLeftMenuModel() {
        // The id is the current time in milliseconds as a string, so two models built in the same
        // millisecond get equal ids.
        this.menuId = String.valueOf(System.currentTimeMillis());
        this.menuName = "篮球社区";
    }

    protected CirLeftMenuModel(Parcel in) {
        menuId = in.readString();
        menuName = in.readString();
        // selected travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        selected = in.readByte() != 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(menuId);
        parcel.writeString(menuName);
        parcel.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<CirLeftMenuModel> CREATOR = new Creator<CirLeftMenuModel>() {
        @Override
        public CirLeftMenuModel createFromParcel(Parcel in) {
            return new CirLeftMenuModel(in);
        }

        @Override
        public CirLeftMenuModel[] newArray(int size) {
            return new CirLeftMenuModel[size];
        }
    };
}
