/*
 * Describes one article in a list that can mix layouts. getItemType hands layout_type to the
 * adapter library's MultiItemEntity contract, so each row can pick one of the ITEM_ layouts. As a
 * Parcelable the object can pass between Android components: writeToParcel and the Parcel
 * constructor write and read every field in one fixed order. getArticleStatus and isDelete turn
 * article_status into a label or a deleted check.
 */
package com.evratro.garlarel.ui.personal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class WorksBean implements MultiItemEntity, Parcelable {

    /**
     * These are the values getItemType is meant to return; a layout_type outside 0–3 still passes
     * through unchanged.
     */
    public static final int ITEM_TEXT = 0;
    public static final int ITEM_TEXT_IMAGE = 1;
    public static final int ITEM_MULTI_IMAGE = 2;
    public static final int ITEM_TEXT_BIGIMAGE = 3;

    private int layout_type;
    private int id;
    private String title;
    private int comment_num;
    private int view_num;
    private int like_num;
    private long update_time;
    private int publish_status;
    private int article_status;
    private int is_top;
    private String reason = "";
    private ArrayList<String> article_images = new ArrayList<>();


    public WorksBean() {
    }

    /**
     * Sets only the layout and the title. id and the counters stay 0, reason stays "" and
     * article_images stays an empty list.
     */
    public WorksBean(int layout_type, String title) {
        this.layout_type = layout_type;
        this.title = title;
    }

    /**
     * Reads must mirror writeToParcel exactly, field by field and type by type. Adding a field on
     * one side only shifts every later read.
     */
    protected WorksBean(Parcel in) {
        layout_type = in.readInt();
        id = in.readInt();
        title = in.readString();
        comment_num = in.readInt();
        view_num = in.readInt();
        like_num = in.readInt();
        update_time = in.readLong();
        publish_status = in.readInt();
        article_status = in.readInt();
        is_top = in.readInt();
        // A null reason or image list written on the sending side comes back as null here,
        // replacing the "" and empty-list defaults.
        reason = in.readString();
        article_images = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(layout_type);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(comment_num);
        dest.writeInt(view_num);
        dest.writeInt(like_num);
        dest.writeLong(update_time);
        dest.writeInt(publish_status);
        dest.writeInt(article_status);
        dest.writeInt(is_top);
        dest.writeString(reason);
        dest.writeStringList(article_images);
    }

    @Override
    public int describeContents() {
        // 0 reports that no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild WorksBean objects and arrays
     * from a Parcel.
     */
    public static final Creator<WorksBean> CREATOR = new Creator<WorksBean>() {
        @Override
        public WorksBean createFromParcel(Parcel in) {
            return new WorksBean(in);
        }

        @Override
        public WorksBean[] newArray(int size) {
            return new WorksBean[size];
        }
    };

    @Override
    public int getItemType() {
        return layout_type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getArticleStatus(){
        // Statuses 0–4 map to fixed labels. Any other value, such as 7, falls through to the
        // unknown-status text.
        switch (article_status){
            case 0:
                return "审核中";
            case 1:
                return "已发布";
            case 2:
                return "已沉贴";
            case 3:
                return "审核不通过";
            case 4:
                return "已删除";
        }
        return "未知状态";
    }

    public ArrayList<String> getArticle_images() {
        return article_images;
    }

    public void setArticle_images(ArrayList<String> article_images) {
        this.article_images = article_images;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getComment_num() {
        return comment_num;
    }

    public int getView_num() {
        return view_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public int getPublish_status() {
        return publish_status;
    }

    public int getArticle_status() {
        return article_status;
    }

    public boolean isDelete(){
        // This is the same value that getArticleStatus labels in its case 4.
        return article_status == 4;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setPublish_status(int publish_status) {
        this.publish_status = publish_status;
    }

    public void setArticle_status(int article_status) {
        this.article_status = article_status;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }
}
