/*
 * Holds one circle post as Gson parses it from JSON, shown as a multi-type list item and passed
 * between components as an Android Parcel. The type given to the constructor is returned by both
 * getType and getItemType, so the same number serves both interfaces. Several fields accept more
 * than one JSON key through SerializedName alternates. writeToParcel and the Parcel constructor
 * copy the same fields in the same order, except the two local flags for expansion and deletion,
 * which are false again after a round trip. Equality rests on the id alone.
 */
package com.evratro.garlarel.ui.circles.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 圈子帖子
 */
public class CirPostModel implements BaseModelImpl, Parcelable, MultiItemEntity {
    /**
     * Set only through the constructor or setType, and read by both getType and getItemType, so
     * changing it changes the item type the list sees.
     */
    private int type ;
    private int id;
    private int eventTag;//一些特殊事件标记
    private int status;
    private int post_type;
    private int relation_id;
    /**
     * Gson fills this from the JSON key topic_name or relation_name, so both response shapes land
     * in one field.
     */
    @SerializedName(value = "topic_name", alternate = "relation_name")
    private String relation_name;
    private int user_id;
    private int is_important;
    private int is_commented;
    private int view_num;
    private String relation_icon;
    private String title;
    private String brief;
    private String content;
    private String keyword;
    private int comment_num;
    private int like_num;
    private int share_num;
    private int collect_num;
    private int post_status;
    private int publish_status;
    /**
     * Filled from either add_time or publish_time in the JSON.
     */
    @SerializedName(value = "add_time", alternate = "publish_time")
    private long add_time;
    private long update_time;
    private int is_top;
    private int is_hot;
    private String nickname;
    private String user_avatar;
    /**
     * Filled from content_img, images, img or imgs; may stay null when none of them is present,
     * which getImages and getImgPaths handle.
     */
    @SerializedName(value = "content_img", alternate = {"images", "img", "imgs"})
    private List<ImgModel> images;
    /**
     * Filled from is_relation, is_like or is_effect, so one int field carries whichever of these
     * flags the response sends.
     */
    @SerializedName(value = "is_relation", alternate = {"is_like","is_effect"})
    private int is_like;
    private int is_subscribe;
    private int is_collect;
    private int is_follow;
    private long c_add_time;//评论时间
    private String comment_text;
    private boolean is_self;//是否自己
    private int new_layout;
    /**
     * Parceled element by element through PostRecomBean's CREATOR.
     */
    private List<PostRecomBean> recList;

    /**
     * Not written to the Parcel, so a post rebuilt from a Parcel always starts collapsed.
     */
    private boolean isExpan = false;//是否展开
    /**
     * Also left out of the Parcel, so a rebuilt post reads as not deleted.
     */
    private boolean isDeleted = false;//是否已删除

    /**
     * The only public constructor; the caller must choose the item type up front.
     */
    public CirPostModel(int type) {
        setType(type);
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isExpan() {
        return isExpan;
    }

    public void setExpan(boolean expan) {
        isExpan = expan;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public List<PostRecomBean> getRecList() {
        return recList;
    }

    public void setRecList(List<PostRecomBean> recList) {
        this.recList = recList;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getNew_layout() {
        return new_layout;
    }

    public void setNew_layout(int new_layout) {
        this.new_layout = new_layout;
    }

    public int getIs_commented() {
        return is_commented;
    }

    public void setIs_commented(int is_commented) {
        this.is_commented = is_commented;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public int getPost_status() {
        return post_status;
    }

    public void setPost_status(int post_status) {
        this.post_status = post_status;
    }

    public int getPublish_status() {
        return publish_status;
    }

    public void setPublish_status(int publish_status) {
        this.publish_status = publish_status;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_subscribe() {
        return is_subscribe;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_important() {
        return is_important;
    }

    public void setIs_important(int is_important) {
        this.is_important = is_important;
    }

    public int getEventTag() {
        return eventTag;
    }

    public void setEventTag(int eventTag) {
        this.eventTag = eventTag;
    }

    public boolean isIs_self() {
        return is_self;
    }

    public void setIs_self(boolean is_self) {
        this.is_self = is_self;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRelation_icon() {
        return relation_icon;
    }

    public void setRelation_icon(String relation_icon) {
        this.relation_icon = relation_icon;
    }

    public long getC_add_time() {
        return c_add_time;
    }

    public void setC_add_time(long c_add_time) {
        this.c_add_time = c_add_time;
    }

    public String getComment_text() {
        return comment_text;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPost_type() {
        return post_type;
    }

    public void setPost_type(int post_type) {
        this.post_type = post_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_subscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public List<ImgModel> getImages() {
        // When images is null a fresh empty list is returned and not stored, so adding to that
        // list does not change the post; callers must use setImages to attach images.
        return images == null ? new ArrayList<>() : images;
    }

    /**
     * Builds a new list holding each image's path in the same order as images, for example two
     * images give two paths; a null images field gives an empty list, and a null path is copied as
     * null.
     */
    public List<String> getImgPaths() {
        List<String> imgPaths = new ArrayList<>();
        if (images != null) {
            for (ImgModel model : images) {
                imgPaths.add(model.getPath());
            }
        }
        return imgPaths;
    }

    public void setImages(List<ImgModel> images) {
        this.images = images;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getRelation_name() {
        return relation_name;
    }

    public void setRelation_name(String relation_name) {
        this.relation_name = relation_name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same is_collect value as getIs_collect.
     */
    public int isIs_collection() {
        return is_collect;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Two posts are equal when their ids match, whatever their other fields hold; null or any
     * object that is not a CirPostModel is unequal. List lookups such as contains or indexOf
     * therefore find a post by id alone.
     */
    @Override
    public boolean equals(Object val) {
        if (val instanceof CirPostModel) {
            CirPostModel model = (CirPostModel) val;
            return id == model.id;
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: the Parcel constructor reads the same fields in exactly
     * this sequence, so a field added, removed or moved in one method must change the same way in
     * the other, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.eventTag);
        dest.writeInt(this.type);
        dest.writeInt(this.id);
        dest.writeInt(this.status);
        dest.writeInt(this.post_type);
        dest.writeInt(this.relation_id);
        dest.writeString(this.relation_name);
        dest.writeString(this.brief);
        dest.writeString(this.relation_icon);
        dest.writeInt(this.user_id);
        dest.writeInt(this.is_important);
        dest.writeInt(this.is_commented);
        dest.writeInt(this.view_num);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.keyword);
        dest.writeInt(this.comment_num);
        dest.writeInt(this.like_num);
        dest.writeInt(this.share_num);
        dest.writeInt(this.collect_num);
        dest.writeInt(this.post_status);
        dest.writeInt(this.publish_status);
        dest.writeLong(this.add_time);
        dest.writeLong(this.update_time);
        dest.writeInt(this.is_top);
        dest.writeInt(this.is_hot);
        dest.writeString(this.nickname);
        dest.writeString(this.user_avatar);
        // Each image is written by ImgModel's own writeToParcel and read back with
        // ImgModel.CREATOR.
        dest.writeTypedList(this.images);
        dest.writeInt(this.is_like);
        dest.writeInt(this.is_subscribe);
        dest.writeInt(this.is_collect);
        dest.writeInt(this.is_follow);
        dest.writeLong(this.c_add_time);
        dest.writeString(this.comment_text);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.is_self ? (byte) 1 : (byte) 0);
        dest.writeInt(this.new_layout);
        dest.writeTypedList(this.recList);
    }

    /**
     * Mirrors writeToParcel field by field; eventTag comes first and type second, matching the
     * write side, and isExpan and isDeleted keep their false defaults.
     */
    protected CirPostModel(Parcel in) {
        this.eventTag = in.readInt();
        this.type = in.readInt();
        this.id = in.readInt();
        this.status = in.readInt();
        this.post_type = in.readInt();
        this.relation_id = in.readInt();
        this.relation_name = in.readString();
        this.brief = in.readString();
        this.relation_icon = in.readString();
        this.user_id = in.readInt();
        this.is_important = in.readInt();
        this.is_commented = in.readInt();
        this.view_num = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.keyword = in.readString();
        this.comment_num = in.readInt();
        this.like_num = in.readInt();
        this.share_num = in.readInt();
        this.collect_num = in.readInt();
        this.post_status = in.readInt();
        this.publish_status = in.readInt();
        this.add_time = in.readLong();
        this.update_time = in.readLong();
        this.is_top = in.readInt();
        this.is_hot = in.readInt();
        this.nickname = in.readString();
        this.user_avatar = in.readString();
        // Rebuilds the image list with ImgModel.CREATOR, so each element reads its six fields in
        // ImgModel's own order.
        this.images = in.createTypedArrayList(ImgModel.CREATOR);
        this.is_like = in.readInt();
        this.is_subscribe = in.readInt();
        this.is_collect = in.readInt();
        this.is_follow = in.readInt();
        this.c_add_time = in.readLong();
        this.comment_text = in.readString();
        this.is_self = in.readByte() != 0;
        this.new_layout = in.readInt();
        this.recList = in.createTypedArrayList(PostRecomBean.CREATOR);
    }

    /**
     * Android uses this creator to rebuild posts and arrays of posts from a Parcel.
     */
    public static final Creator<CirPostModel> CREATOR = new Creator<CirPostModel>() {
        @Override
        public CirPostModel createFromParcel(Parcel in) {
            return new CirPostModel(in);
        }

        @Override
        public CirPostModel[] newArray(int size) {
            return new CirPostModel[size];
        }
    };
}
