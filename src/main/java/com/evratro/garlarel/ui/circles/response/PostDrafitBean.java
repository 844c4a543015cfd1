/*
 * Parcelable model of a post draft. The no-argument constructor and the setters build a draft,
 * writeToParcel and the Parcel constructor carry it between components, and CREATOR rebuilds it.
 * Identity is by server id, and id 0 counts as not yet assigned. getImgs creates the image list on
 * demand, and getCover_images derives the cover list from those images on every call, so the two
 * match whenever the cover list is read.
 */
package com.evratro.garlarel.ui.circles.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratro.garlarel.ui.circles.bean.ImgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A post draft: kept as a JSON list under "post_drafit", sent to content/drafts-add, returned by
 * the post-to-draft request and posted on EventBus after a save. eventType tells the draft box what
 * happened: 1 published, 2 saved.
 */
public class PostDrafitBean implements Parcelable {

    private int id;
    private int relation_id;
    private String name;
    private String relation_icon;
    private String title;
    private String content;
    private int post_type;
    private int type;
    private int publish_type;
    private int eventType;
    private List<String> tags;
    private List<ImgModel> imgs;
    private List<String> cover_images;

    public PostDrafitBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (four ints and strings, then
     * ints, then the three lists). Any field added or moved must change both methods the same way,
     * or every later value is read shifted.
     */
    protected PostDrafitBean(Parcel in) {
        id = in.readInt();
        relation_id = in.readInt();
        name = in.readString();
        relation_icon = in.readString();
        title = in.readString();
        content = in.readString();
        post_type = in.readInt();
        type = in.readInt();
        publish_type = in.readInt();
        eventType = in.readInt();
        // A list written as null comes back as null from createStringArrayList, so tags and
        // cover_images may be null after unparcelling.
        tags = in.createStringArrayList();
        // Each image is rebuilt through ImgModel.CREATOR, so ImgModel must stay Parcelable.
        imgs = in.createTypedArrayList(ImgModel.CREATOR);
        cover_images = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(relation_id);
        dest.writeString(name);
        dest.writeString(relation_icon);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(post_type);
        dest.writeInt(type);
        dest.writeInt(publish_type);
        dest.writeInt(eventType);
        dest.writeStringList(tags);
        dest.writeTypedList(imgs);
        dest.writeStringList(cover_images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostDrafitBean> CREATOR = new Creator<PostDrafitBean>() {
        @Override
        public PostDrafitBean createFromParcel(Parcel in) {
            return new PostDrafitBean(in);
        }

        @Override
        public PostDrafitBean[] newArray(int size) {
            return new PostDrafitBean[size];
        }
    };

    /**
     * The same draft: the same object, or the same server id once one is assigned.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PostDrafitBean)) return false;
        // Two distinct drafts with id 0 are never equal, even if every other field matches. Only
        // drafts that both carry the same non-zero id compare equal.
        return id != 0 && id == ((PostDrafitBean) o).id;
    }

    @Override
    public int hashCode() {
        // Equal drafts share an id, so returning the id keeps hashCode consistent with equals. All
        // unsaved drafts share hash 0.
        return id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    /**
     * Null is returned as "" here and in getTitle and getContent, so callers can use the value
     * without a null check.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRelation_icon() {
        return relation_icon;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPost_type() {
        return post_type;
    }

    public void setPost_type(int post_type) {
        this.post_type = post_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Never null, so callers can clear and refill it; a missing list is created and kept.
     */
    public List<ImgModel> getImgs() {
        if (imgs == null) {
            imgs = new ArrayList<>();
        }
        return imgs;
    }

    public void setImgs(List<ImgModel> imgs) {
        this.imgs = imgs;
    }

    /**
     * Fills cover_images from the image paths, so the draft sent to the server carries them.
     */
    public List<String> getCover_images() {
        // Rebuilt from imgs on every call, replacing any cover_images that came from a Parcel. For
        // example, images with paths a and b give [a, b], and no images give an empty list.
        // Through getImgs, the call also creates imgs if it was null.
        List<String> paths = new ArrayList<>();
        for (ImgModel img : getImgs()) {
            paths.add(img.getPath());
        }
        cover_images = paths;
        return cover_images;
    }
}
