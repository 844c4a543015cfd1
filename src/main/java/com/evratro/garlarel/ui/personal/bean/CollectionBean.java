package com.evratro.garlarel.ui.personal.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's collected articles (my collections, articles).
 */
public class CollectionBean {
    private List<bean> list = new ArrayList<>();

    public List<bean> getList() {
        return list;
    }

    /**
     * One collected article. id is the article id as text; layout_type picks the row body (0 text
     * only, 1 one image at the right, 2 three images, 3 one large image); is_like is 1 when the
     * user liked it.
     */
    public static class bean {
        private String id = "";
        private String title = "";
        private String content = "";
        private String author = "";
        private String user_avatar = "";
        private String like_num = "";
        private String comment_num = "";
        private int is_like;
        private int layout_type;
        private long add_time;
        private List<String> article_images = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAuthor() {
            return author;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getLike_num() {
            return like_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getLayout_type() {
            return layout_type;
        }

        public long getAdd_time() {
            return add_time;
        }

        public List<String> getArticle_images() {
            return article_images;
        }
    }
}
