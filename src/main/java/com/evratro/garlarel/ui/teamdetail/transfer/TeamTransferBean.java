/*
 * Holds one transfer group, a title and its list of members, as a list item with a fixed type.
 * Title and list are parceled in that order, the list through TeamMemberBean's CREATOR.
 */
package com.evratro.garlarel.ui.teamdetail.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evratro.garlarel.ui.teamdetail.lineup.TeamMemberBean;

import java.util.List;

public class TeamTransferBean implements MultiItemEntity, Parcelable {



    /**
     * This matches the type TeamTransferAdapter registers for its transfer layout.
     */
    public final static int TRANSFER_TYPE = 1;

    private String title;
    private List<TeamMemberBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TeamMemberBean> getList() {
        return list;
    }

    public void setList(List<TeamMemberBean> list) {
        this.list = list;
    }

    public TeamTransferBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order matters: the title is written before the typed list, and the parcel constructor reads
     * them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeTypedList(this.list);
    }

    protected TeamTransferBean(Parcel in) {
        this.title = in.readString();
        this.list = in.createTypedArrayList(TeamMemberBean.CREATOR);
    }

    public static final Parcelable.Creator<TeamTransferBean> CREATOR = new Parcelable.Creator<TeamTransferBean>() {
        @Override
        public TeamTransferBean createFromParcel(Parcel source) {
            return new TeamTransferBean(source);
        }

        @Override
        public TeamTransferBean[] newArray(int size) {
            return new TeamTransferBean[size];
        }
    };

    /**
     * Always returns the constant, so every bean maps to the single transfer layout.
     */
    @Override
    public int getItemType() {
        return TRANSFER_TYPE;
    }
}
