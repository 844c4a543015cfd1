/*
 * Holds one comment, filled by Gson from JSON, passed between Android components as a Parcelable,
 * and used as a row in a multi-type list through getItemType. Replies are nested CommentBean
 * objects in reply_list, so a comment and its whole reply tree travel through one Parcel, with
 * each level decoded by the same CREATOR. writeToParcel and the Parcel constructor must list the
 * fields in the same order and with the same types, or every later read shifts. layout_type picks
 * the row layout and is itself parcelled, so a restored comment keeps its row kind.
 */
package com.evratro.garlarel.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommentBean implements MultiItemEntity,Parcelable {
    private int id;
    private int user_id;
    private String comment_text;
    private int like_num;
    private int reply_num;
    private String nickname;

    /**
     * Starts comment_text as an empty string rather than null. Gson uses a no-argument constructor
     * when one exists, so a JSON object without comment_text also leaves it empty.
     */
    public CommentBean() {
        this.comment_text = "";
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: ints, strings, the long
     * create_time, booleans as single bytes, and reply_list last. A field added to only one of the
     * two methods makes every following read take another field's bytes.
     */
    protected CommentBean(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        comment_text = in.readString();
        like_num = in.readInt();
        reply_num = in.readInt();
        nickname = in.readString();
        user_avatar = in.readString();
        status = in.readInt();
        layout_type = in.readInt();
        create_time = in.readLong();
        parent_id = in.readInt();
        comment_status = in.readInt();
        is_like = in.readInt();
        // Booleans travel as bytes. Any non-zero byte reads back as true, and writeToParcel only
        // writes 1 or 0.
        isHost = in.readByte() != 0;
        comment_pic = in.readString();
        answerer_id = in.readInt();
        answerer_name = in.readString();
        answerer_con = in.readString();
        answerer_pic = in.readString();
        relation_id = in.readInt();
        reply = in.readByte() != 0;
        is_self = in.readByte() != 0;
        isHot = in.readByte() != 0;
        // Decodes the replies with this class's own CREATOR, so each reply runs this constructor
        // again and nested replies come back to any depth. A list written as null comes back as
        // null, which getReply_list hides from callers.
        reply_list = in.createTypedArrayList(CREATOR);
    }

    /**
     * Two comments are equal when their ids match, even if text, counts or replies differ. List
     * lookups such as indexOf or remove therefore find a comment by id.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof CommentBean && this.id == ((CommentBean) obj).id;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. A field added here must be
     * read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeString(comment_text);
        dest.writeInt(like_num);
        dest.writeInt(reply_num);
        dest.writeString(nickname);
        dest.writeString(user_avatar);
        dest.writeInt(status);
        dest.writeInt(layout_type);
        dest.writeLong(create_time);
        dest.writeInt(parent_id);
        dest.writeInt(comment_status);
        dest.writeInt(is_like);
        dest.writeByte((byte) (isHost ? 1 : 0));
        dest.writeString(comment_pic);
        dest.writeInt(answerer_id);
        dest.writeString(answerer_name);
        dest.writeString(answerer_con);
        dest.writeString(answerer_pic);
        dest.writeInt(relation_id);
        dest.writeByte((byte) (reply ? 1 : 0));
        dest.writeByte((byte) (is_self ? 1 : 0));
        dest.writeByte((byte) (isHot ? 1 : 0));
        // writeTypedList writes each reply through its own writeToParcel, so the whole reply tree
        // is flattened into this Parcel after the parent's fields.
        dest.writeTypedList(reply_list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    /**
     * The list adapter picks a row layout from this value. It returns layout_type unchanged, for
     * example 5 for a bean set to ITEM_HOT_COMMENT.
     */
    @Override
    public int getItemType() {
        return layout_type;
    }

    public void setLayout_type(int layout_type) {
        this.layout_type = layout_type;
    }

    public static final int ITEM_NEW_LIST = 1;//新闻列表
    public static final int ITEM_COMMENT_LIST = 2;//评论列表
    public static final int ITEM_TITLE = 3;//评论标题
    public static final int ITEM_TITLE_NO_COMMENT = 4;//无评论标题
    public static final int ITEM_HOT_COMMENT = 5;//热门评论
    public static final int STATUS_DEL = -1;
    private List<CommentBean> reply_list;
    private int status;
    private int layout_type;
    /**
     * Gson fills this field from a JSON key named either create_time or add_time, and uses
     * create_time when it writes JSON.
     */
    @SerializedName(value = "create_time",alternate = "add_time")
    private long create_time;//评论时间
    private int parent_id;//父id
    private int comment_status;//评论支持状态
    private String user_avatar;//头像
    private int is_like;//是否点过赞 1：是 0:否
    private boolean isHost;//显示主持人字样
    private boolean isHot;//显示热评字样

    /**
     * Never returns null. With no list set, it returns a new empty list that is not stored, so
     * items added to that result are lost unless passed back through setReply_list.
     */
    public List<CommentBean> getReply_list() {
        return reply_list==null?new ArrayList<>():reply_list;
    }

    public void setReply_list(List<CommentBean> reply_list) {
        this.reply_list = reply_list;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getComment_text() {
        return comment_text;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLayout_type() {
        return layout_type;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    private String comment_pic;

    public String getComment_pic() {
        return comment_pic;
    }

    public void setComment_pic(String comment_pic) {
        this.comment_pic = comment_pic;
    }

    private int answerer_id;
    private String answerer_name;
    private String answerer_con;
    private String answerer_pic;
    private int relation_id;
    private boolean reply;
    private boolean is_self;

    public int getAnswerer_id() {
        return answerer_id;
    }

    public void setAnswerer_id(int answerer_id) {
        this.answerer_id = answerer_id;
    }

    public String getAnswerer_name() {
        return answerer_name;
    }

    public void setAnswerer_name(String answerer_name) {
        this.answerer_name = answerer_name;
    }

    public String getAnswerer_con() {
        return answerer_con;
    }

    public void setAnswerer_con(String answerer_con) {
        this.answerer_con = answerer_con;
    }

    public String getAnswerer_pic() {
        return answerer_pic;
    }

    public void setAnswerer_pic(String answerer_pic) {
        this.answerer_pic = answerer_pic;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public boolean isIs_self() {
        return is_self;
    }

    public void setIs_self(boolean is_self) {
        this.is_self = is_self;
    }
}
