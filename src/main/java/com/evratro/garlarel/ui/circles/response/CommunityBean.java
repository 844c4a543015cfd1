/*
 * Holds one community, made of a name, a brief, a String id and a list of CommunityCirBean
 * children, and travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in the same order, and the child list is rebuilt through
 * CommunityCirBean's CREATOR.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommunityBean implements Parcelable {
    private String community_name;

    private String community_brief;

    private String id;


    private List<CommunityCirBean> child;


    /**
     * Equality rests on id alone, compared with String.equals. A bean whose id is null is never
     * equal to anything, and the argument is cast to CommunityBean, so it is meant to be compared
     * only with other CommunityBean instances.
     */
    @Override
    public boolean equals(Object obj) {
        if (id == null){
            return false;
        }
        CommunityBean communityBean = (CommunityBean) obj;
        return id.equals(communityBean.id);
    }

    public String getCommunity_brief() {
        return community_brief;
    }

    public void setCommunity_brief(String community_brief) {
        this.community_brief = community_brief;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns a fresh empty list when child is null so callers can iterate without a null check.
     * Items added to that empty list are not stored on the bean.
     */
    public List<CommunityCirBean> getChild() {
        return child == null ? new ArrayList<>() : child;
    }

    public void setChild(List<CommunityCirBean> child) {
        this.child = child;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }


    /**
     * The no-argument constructor lets Gson or setter-based code build an empty bean alongside the
     * Parcel constructor.
     */
    public CommunityBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.community_name);
        dest.writeString(this.community_brief);
        dest.writeString(this.id);
        dest.writeTypedList(this.child);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because Parcel values carry
     * no names. Changing one side without the other misaligns every later value.
     */
    protected CommunityBean(Parcel in) {
        this.community_name = in.readString();
        this.community_brief = in.readString();
        this.id = in.readString();
        this.child = in.createTypedArrayList(CommunityCirBean.CREATOR);
    }

    public static final Creator<CommunityBean> CREATOR = new Creator<CommunityBean>() {
        @Override
        public CommunityBean createFromParcel(Parcel source) {
            return new CommunityBean(source);
        }

        @Override
        public CommunityBean[] newArray(int size) {
            return new CommunityBean[size];
        }
    };
}
