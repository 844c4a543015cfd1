/*
 * Carries one comment on a fan-circle post as a mutable bean with no logic.
 * FanNewsListPresenter.fanCircleComment receives it as the response data and passes it to the view
 * together with the caller's own data object. It is Serializable, so it can be written with
 * standard Java serialization.
 */
package com.evratro.garlarel.ui.find.bean;

import java.io.Serializable;

public class FanCommentModel implements Serializable {
    // 评论id
    private int id;
    // 新鲜事id
    private String relation_id;
    //评论父ID
    private String parent_id;
    // 回复评论ID (即祖先id)
    private String ancestor_id;
    // 评论人用户ID
    private String user_id;
    // 评论内容
    private String comment_text;
    // 评论人名字
    private String nickname;
    // 是否回复了之前的评论
    private boolean reply;
    // 回复谁
    private String reply_user;

    public String getReply_user() {
        return reply_user;
    }

    public void setReply_user(String reply_user) {
        this.reply_user = reply_user;
    }

    /**
     * The comment's own id is an int, but the relation, parent and ancestor ids are Strings, so
     * matching a reply to its parent or post needs a conversion on one side.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getAncestor_id() {
        return ancestor_id;
    }

    public void setAncestor_id(String ancestor_id) {
        this.ancestor_id = ancestor_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getComment_text() {
        return comment_text;
    }

    public void setComment_text(String comment_text) {
        this.comment_text = comment_text;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns false until setReply is called, because a boolean field defaults to false.
     */
    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }
}
