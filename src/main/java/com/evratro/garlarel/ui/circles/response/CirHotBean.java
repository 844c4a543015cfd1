/*
 * Holds one hot-list post, parsed from the response and passed between screens as a Parcelable.
 * The Parcel constructor reads the fields in the same order that writeToParcel writes them, so a
 * new field must be added at the same place in both. getItemType returns the type field, so each
 * object chooses its own row type in a multi-type list, and setType can change it after parsing.
 * Only the type, the like count, the three int flags and isExpan have setters, so these are the
 * only parts a list can update in place.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evratro.garlarel.ui.circles.bean.ImgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One post of the circles hot list (content/invitation/hot-list). The is_like, is_follow and
 * is_collect flags are ints, 1 meaning set. isExpan is local view state and is not parcelled.
 */
public class CirHotBean implements Parcelable, MultiItemEntity {

    private int type;
    private int id;
    private int post_type;
    private int user_id;
    private String nickname;
    private String user_avatar;
    private String title;
    private String keyword;
    private String content;
    private int relation_id;
    private String relation_name;
    private String relation_icon;
    private long publish_time;
    private int like_num;
    private int comment_num;
    private int share_num;
    private int is_like;
    private int is_follow;
    private int is_collect;
    private boolean is_self;
    private List<ImgModel> images;

    /**
     * Left out of the parcel, so a copy rebuilt from a Parcel always starts with this false.
     */
    private boolean isExpan = false;

    public CirHotBean() {
    }

    protected CirHotBean(Parcel in) {
        type = in.readInt();
        id = in.readInt();
        post_type = in.readInt();
        user_id = in.readInt();
        nickname = in.readString();
        user_avatar = in.readString();
        title = in.readString();
        keyword = in.readString();
        content = in.readString();
        relation_id = in.readInt();
        relation_name = in.readString();
        relation_icon = in.readString();
        // Read with readLong to match writeLong. Using an int call here would shift every field
        // read after it.
        publish_time = in.readLong();
        like_num = in.readInt();
        comment_num = in.readInt();
        share_num = in.readInt();
        is_like = in.readInt();
        is_follow = in.readInt();
        is_collect = in.readInt();
        // Carried as a single byte. Any nonzero byte reads back as true.
        is_self = in.readByte() != 0;
        // Pairs with writeTypedList. A null list is written as a null marker and reads back as
        // null, and getImgs turns that into an empty list.
        images = in.createTypedArrayList(ImgModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(id);
        dest.writeInt(post_type);
        dest.writeInt(user_id);
        dest.writeString(nickname);
        dest.writeString(user_avatar);
        dest.writeString(title);
        dest.writeString(keyword);
        dest.writeString(content);
        dest.writeInt(relation_id);
        dest.writeString(relation_name);
        dest.writeString(relation_icon);
        dest.writeLong(publish_time);
        dest.writeInt(like_num);
        dest.writeInt(comment_num);
        dest.writeInt(share_num);
        dest.writeInt(is_like);
        dest.writeInt(is_follow);
        dest.writeInt(is_collect);
        // true is written as 1 and false as 0, which the read above turns back into the boolean.
        dest.writeByte((byte) (is_self ? 1 : 0));
        dest.writeTypedList(images);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<CirHotBean> CREATOR = new Creator<CirHotBean>() {
        @Override
        public CirHotBean createFromParcel(Parcel in) {
            return new CirHotBean(in);
        }

        @Override
        public CirHotBean[] newArray(int size) {
            return new CirHotBean[size];
        }
    };

    @Override
    public int getItemType() {
        // The row type is the parsed type field, unlike Banner, which always returns 2.
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getPost_type() {
        return post_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        // Of all the string getters, only this one maps null to an empty string; the others can
        // return null.
        return nickname == null ? "" : nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getContent() {
        return content;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public String getRelation_icon() {
        return relation_icon;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getShare_num() {
        return share_num;
    }

    /**
     * Despite the is prefix this returns the raw int, so callers compare it with 1. The same holds
     * for the follow and collect getters below.
     */
    public int isIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public boolean isIs_self() {
        return is_self;
    }

    public boolean isExpan() {
        return isExpan;
    }

    public void setExpan(boolean expan) {
        isExpan = expan;
    }

    /**
     * Never null: a missing image list gives an empty list.
     */
    public List<ImgModel> getImgs() {
        // The fallback list is new on each call and is not stored, so adding to it does not change
        // the bean.
        return images == null ? new ArrayList<>() : images;
    }

    /**
     * The image paths in order; an empty list when there are no images.
     */
    public List<String> getImgPaths() {
        List<String> imgPaths = new ArrayList<>();
        if (images != null) {
            for (ImgModel model : images) {
                // Paths are added as getPath returns them, so a null path stays in the list at its
                // position.
                imgPaths.add(model.getPath());
            }
        }
        return imgPaths;
    }
}
