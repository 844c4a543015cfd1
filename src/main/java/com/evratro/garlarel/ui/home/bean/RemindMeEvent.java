/*
 * Plain event holder with no logic: the poster fills it through setters and subscribers read it.
 * remindMeBean stays null until set, and the int fields default to 0.
 */
package com.evratro.garlarel.ui.home.bean;

/**
 * EventBus event posted when a chat's remind setting was changed.
 */
public class RemindMeEvent {
    private int id;
    private RemindMeBean remindMeBean;
    private int postType;
    private int relationId;
    /**
     * Together with postType and relationId, this names the relation whose remind setting changed,
     * in the same shape as CommentListBean's relation fields.
     */
    private String relationType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RemindMeBean getRemindMeBean() {
        return remindMeBean;
    }

    public void setRemindMeBean(RemindMeBean remindMeBean) {
        this.remindMeBean = remindMeBean;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }
}
