/*
 * Groups the members of one role into a single list row: type selects the section and, through
 * getItemType, the adapter's view type. The five MEMBER_TYPE constants run from 1 to 5, in the
 * same order in which the line-up fragment builds its sections.
 */
package com.evratro.garlarel.ui.teamdetail.lineup;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TeamRoleBean implements MultiItemEntity, Parcelable {
    //教练
    public static final int MEMBER_TYPE_COACH = 1;
    //前锋
    public static final int MEMBER_TYPE_STRIKER = 2;
    //中场
    public static final int MEMBER_TYPE_MIDFIELDER = 3;
    //后卫
    public static final int MEMBER_TYPE_GUARD = 4;
    //守门员
    public static final int MEMBER_TYPE_GOALKEEPER = 5;

    private int type;
    /**
     * May be null when the response has no list for this role, because the fragment passes the
     * response lists through unchanged.
     */
    private List<TeamMemberBean> memberList;

    public List<TeamMemberBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<TeamMemberBean> memberList) {
        this.memberList = memberList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TeamRoleBean() {
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeList writes the role's members one element at a time; a null list is written as
        // null.
        dest.writeList(this.memberList);
    }

    protected TeamRoleBean(Parcel in) {
        this.type = in.readInt();
        // Reading with TeamMemberBean's class loader lets the members be rebuilt; a list written
        // as null is read back as null.
        this.memberList = in.readArrayList(TeamMemberBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TeamRoleBean> CREATOR = new Parcelable.Creator<TeamRoleBean>() {
        @Override
        public TeamRoleBean createFromParcel(Parcel source) {
            return new TeamRoleBean(source);
        }

        @Override
        public TeamRoleBean[] newArray(int size) {
            return new TeamRoleBean[size];
        }
    };
}
