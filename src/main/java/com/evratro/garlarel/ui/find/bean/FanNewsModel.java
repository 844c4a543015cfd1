package com.evratro.garlarel.ui.find.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One fan-circle news item (fan-circle-list, my-hom-fan-circle): the author, the text, its images,
 * the users who liked it and its comments. eventType is set only on items posted on EventBus;
 * isExpan is local view state.
 */
public class FanNewsModel implements Serializable {

    /**
     * What an EventBus post of a FanNewsModel means: REFRESH reloads the lists, DELETE removes it.
     */
    public enum EVENT_TYPE {
        REFRESH, DELETE
    }

    private int id;
    private int user_id;
    private String nickname;
    private String user_avatar;
    private String content;
    private long add_time;
    private boolean is_like;
    private List<Imge> img_attr;
    private List<FanLikeModel> like_users;
    private List<FanCommentModel> comments;

    private transient EVENT_TYPE eventType;
    private transient boolean isExpan = false;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getContent() {
        return content;
    }

    public long getAdd_time() {
        return add_time;
    }

    public boolean isIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    /**
     * Never null: a missing list is created and kept.
     */
    public List<Imge> getImg_attr() {
        if (img_attr == null) {
            img_attr = new ArrayList<>();
        }
        return img_attr;
    }

    /**
     * Never null, so a like can be added to it: a missing list is created and kept.
     */
    public List<FanLikeModel> getLike_users() {
        if (like_users == null) {
            like_users = new ArrayList<>();
        }
        return like_users;
    }

    /**
     * Never null: a missing list is created and kept.
     */
    public List<FanCommentModel> getComments() {
        if (comments == null) {
            comments = new ArrayList<>();
        }
        return comments;
    }

    public void setComments(List<FanCommentModel> comments) {
        this.comments = comments;
    }

    public EVENT_TYPE getEventType() {
        return eventType;
    }

    public void setEventType(EVENT_TYPE eventType) {
        this.eventType = eventType;
    }

    public boolean isExpan() {
        return isExpan;
    }

    public void setExpan(boolean expan) {
        isExpan = expan;
    }

    /**
     * One image of a news item with its pixel size.
     */
    public static class Imge implements Serializable {
        private String original_img;
        private int img_width;
        private int img_height;

        public String getOriginal_img() {
            return original_img;
        }

        public int getImg_width() {
            return img_width;
        }

        public int getImg_height() {
            return img_height;
        }
    }
}
