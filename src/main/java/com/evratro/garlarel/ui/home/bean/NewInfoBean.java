/*
 * Holds one article or post for a multi-type news list, filled by Gson from JSON and passed
 * between Android components as a Parcelable. getItemType returns layout_type, which selects one
 * of the ITEM_ row kinds, and the two-argument constructor builds rows that carry only a layout
 * and a title. writeToParcel and the Parcel constructor must name the fields in the same order and
 * with the same types. The nullable Integer fields go through writeValue and readValue so that
 * null survives the round trip. isPraise, isCollection and isFollow turn the int flags into
 * booleans, treating only the value 1 as true.
 */
package com.evratro.garlarel.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewInfoBean implements MultiItemEntity, Parcelable {

    private String relation_name;
    private int id;
    private int user_id;
    private String relation_icon;
    private String title;
    private String content;
    private int comment_num;
    /**
     * Gson fills this field from either create_time or add_time in JSON. When Gson writes JSON it
     * uses create_time, not add_time.
     */
    @SerializedName(value = "create_time",alternate = "add_time")
    private long add_time;
    /**
     * Declared as Integer rather than int, so an unset value stays null instead of becoming 0.
     * author_id follows the same pattern.
     */
    private Integer update_time;
    private int article_type;
    private int layout_type;
    private String author;
    /**
     * Gson accepts the image list under imgs, article_images or article_img, and writes it as
     * imgs.
     */
    @SerializedName(value = "imgs",alternate = {"article_images","article_img"})
    private List<String> article_images = new ArrayList<>();
    private int like_num;
    private List<String> tags;
    private String nickname;
    private String user_avatar;
    private int is_follow;
    private int is_collect;
    private int is_like;
    private String keyword;//搜索关键词
    private Integer author_id;
    private String author_name;

    public Integer getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Integer update_time) {
        this.update_time = update_time;
    }

    public String getRelation_icon() {
        return relation_icon;
    }

    public void setRelation_icon(String relation_icon) {
        this.relation_icon = relation_icon;
    }
    public Integer getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(Integer author_id) {
        this.author_id = author_id;
    }
    public void setUser_id(int user_id) {
         this.user_id = user_id;
     }
     public int getUser_id() {
         return user_id;
     }

    public void setRelation_name(String relation_name) {
         this.relation_name = relation_name;
     }
     public String getRelation_name() {
         return relation_name;
     }

    public NewInfoBean() {
    }

    /**
     * Builds a list row with only a row kind and a title. For example, new NewInfoBean(ITEM_TEXT,
     * title) reports getItemType 0, while every other field keeps its default and article_images
     * stays empty.
     */
    public NewInfoBean(int layout,String title) {
        this.layout_type = layout;
        this.title = title;
    }

    /**
     * Reads in the same order writeToParcel writes, ending with relation_name, relation_icon and
     * update_time. A new field must be added at the same position in both methods.
     */
    protected NewInfoBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        comment_num = in.readInt();
        add_time = in.readLong();
        article_type = in.readInt();
        layout_type = in.readInt();
        author = in.readString();
        // createStringArrayList returns null when the writer stored a null list, so article_images
        // and tags can be null after a round trip.
        article_images = in.createStringArrayList();
        like_num = in.readInt();
        tags = in.createStringArrayList();
        nickname = in.readString();
        user_avatar = in.readString();
        is_follow = in.readInt();
        is_collect = in.readInt();
        is_like = in.readInt();
        keyword = in.readString();
        author_name = in.readString();
        user_id = in.readInt();
        // readValue returns the boxed Integer, or null, to match writeValue, so a missing
        // author_id stays null instead of turning into 0.
        author_id = (Integer) in.readValue(Integer.class.getClassLoader());
        relation_name = in.readString();
        relation_icon = in.readString();
        update_time = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(comment_num);
        dest.writeLong(add_time);
        dest.writeInt(article_type);
        dest.writeInt(layout_type);
        dest.writeString(author);
        dest.writeStringList(article_images);
        dest.writeInt(like_num);
        dest.writeStringList(tags);
        dest.writeString(nickname);
        dest.writeString(user_avatar);
        dest.writeInt(is_follow);
        dest.writeInt(is_collect);
        dest.writeInt(is_like);
        dest.writeString(keyword);
        dest.writeString(author_name);
        dest.writeInt(user_id);
        // writeValue records a type tag before the value, which lets a null Integer be written.
        // writeInt would fail unboxing null.
        dest.writeValue(author_id);
        dest.writeString(relation_name);
        dest.writeString(relation_icon);
        dest.writeValue(update_time);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewInfoBean> CREATOR = new Creator<NewInfoBean>() {
        @Override
        public NewInfoBean createFromParcel(Parcel in) {
            return new NewInfoBean(in);
        }

        @Override
        public NewInfoBean[] newArray(int size) {
            return new NewInfoBean[size];
        }
    };

    /**
     * Tells the list adapter which row layout to use by returning layout_type unchanged, for
     * example 2 for ITEM_MULTI_IMAGE.
     */
    @Override
    public int getItemType() {
        return layout_type;
    }

    /**
     * Row kinds for layout_type, numbered 0 through 7. getItemType returns whichever one the bean
     * holds.
     */
    public static final int ITEM_TEXT = 0;//文字
    public static final int ITEM_TEXT_IMAGE = 1;//文图
    public static final int ITEM_MULTI_IMAGE = 2;//多图
    public static final int ITEM_TEXT_BIGIMAGE = 3;//图文单图
    public static final int ITEM_POST = 4;//海报
    public static final int ITEM_TEXT_TIEZI = 5;//文字跟帖
    public static final int ITEM_TEXT_POST = 6;//文字带海报
    public static final int ITEM_TEXT_CHATBALL = 7;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getArticle_type() {
        return article_type;
    }

    public void setArticle_type(int article_type) {
        this.article_type = article_type;
    }

    public int getLayout_type() {
        return layout_type;
    }

    public void setLayout_type(int layout_type) {
        this.layout_type = layout_type;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public List<String> getArticle_images() {
        return article_images;
    }

    public void setArticle_images(List<String> article_images) {
        this.article_images = article_images;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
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

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    /**
     * True only when is_like is exactly 1, so 0 or any other value, such as 2, reads as false.
     * isCollection and isFollow apply the same test to is_collect and is_follow.
     */
    public boolean isPraise() {
        return is_like == 1;
    }

    public boolean isCollection(){
        return is_collect == 1;
    }

    public boolean isFollow() {
        return is_follow == 1;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }
}
