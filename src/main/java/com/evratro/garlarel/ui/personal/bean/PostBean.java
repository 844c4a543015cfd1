/*
 * Holds one page of posts parsed from the server, where each Post carries its content, circle
 * (relation) data, status, counters and author. Strings start empty and the image list starts
 * empty, so a missing JSON key still leaves a non-null value, while ints and longs default to 0.
 * Post implements WritingImpl by returning its id from getmId. It also offers two derived views:
 * the plain image addresses and the status text.
 */
package com.evratro.garlarel.ui.personal.bean;

import com.evratro.garlarel.ui.circles.bean.ImgModel;
import com.evratro.garlarel.ui.personal.write.bean.WritingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's posts: published ones, drafts or collected ones (my-posts, drafts,
 * my collections).
 */
public class PostBean {
    /**
     * Starts empty rather than null, so a page without a list gives zero rows.
     */
    private List<Post> list = new ArrayList<>();

    public List<Post> getList() {
        return list;
    }

    /**
     * One post. post_status 1 and 2 are published (shown and under review), 3 was rejected and
     * comes back as a draft; is_like, is_collect and is_top are 1 for yes.
     */
    public static class Post implements WritingImpl {
        private int id;
        private int post_type;
        private String title = "";
        private String content = "";
        private String keyword = "";
        /**
         * setImgs can replace this list, even with null, and getImgPaths allows for that.
         */
        private List<ImgModel> imgs = new ArrayList<>();
        private int relation_id;
        private String relation_name = "";
        private String relation_icon = "";
        /**
         * Read raw by getPost_status and as text by getPostStatus; 0, the default when the key is
         * absent, falls to the pending text.
         */
        private int post_status;
        private long add_time;
        private int view_num;
        private int comment_num;
        private int like_num;
        private int is_like;
        private int is_collect;
        private int is_top;
        private String user_avatar = "";
        private String nickname = "";

        public int getId() {
            return id;
        }

        public int getPost_type() {
            return post_type;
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

        public String getKeyword() {
            return keyword;
        }

        public List<ImgModel> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgModel> imgs) {
            this.imgs = imgs;
        }

        public int getRelation_id() {
            return relation_id;
        }

        public void setRelation_id(int relation_id) {
            this.relation_id = relation_id;
        }

        public String getRelation_name() {
            return relation_name;
        }

        public void setRelation_name(String relation_name) {
            this.relation_name = relation_name;
        }

        public String getRelation_icon() {
            return relation_icon;
        }

        public int getPost_status() {
            return post_status;
        }

        public long getAdd_time() {
            return add_time;
        }

        public int getView_num() {
            return view_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * Like count and is_like are the only counters with setters, so they are the only ones
         * that can change on an existing object without a new fetch.
         */
        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public int getIs_top() {
            return is_top;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * The addresses of the post's images, in order.
         */
        public List<String> getImgPaths() {
            // Each call builds a new list, so changing the result does not touch imgs, and a null
            // imgs gives an empty list rather than null. For example, two images give a two-item
            // list of their paths in the same order.
            List<String> paths = new ArrayList<>();
            if (imgs != null) {
                for (ImgModel img : imgs) {
                    paths.add(img.getPath());
                }
            }
            return paths;
        }

        /**
         * The text for post_status: 1 published, 2 under review, 3 rejected, anything else
         * pending.
         */
        public String getPostStatus() {
            // For example, post_status 2 gives the under-review text, while 0 and 7 both give the
            // pending default.
            switch (post_status) {
                case 1:
                    return "已发布";
                case 2:
                    return "审核中";
                case 3:
                    return "未通过";
                default:
                    return "待审核";
            }
        }

        @Override
        public int getmId() {
            // Returns the same value as getId, under the name WritingImpl requires.
            return id;
        }
    }
}
