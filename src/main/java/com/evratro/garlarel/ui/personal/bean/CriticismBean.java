package com.evratro.garlarel.ui.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's own comments (my comments), each with the article or post it was made
 * on.
 */
public class CriticismBean {
    private List<bean> list = new ArrayList<>();

    public List<bean> getList() {
        return list;
    }

    /**
     * One comment. type_comments is "article" or "post" and says what post_id points to;
     * post_type is the post's model for a post.
     */
    public static class bean {
        private int user_id;
        private String user_avatar = "";
        private String nickname = "";
        private String title = "";
        private String comment_num = "";
        private String comment_text = "";
        private long add_time;
        private List<String> img = new ArrayList<>();
        private String type_comments = "";
        private String post_id = "";
        private String post_type = "";

        public int getUser_id() {
            return user_id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getComment_text() {
            return comment_text;
        }

        public long getAdd_time() {
            return add_time;
        }

        public List<String> getImg() {
            return img;
        }

        public String getType_comments() {
            return type_comments;
        }

        public String getPost_id() {
            return post_id;
        }

        public String getPost_type() {
            return post_type;
        }
    }
}
