package com.evratro.garlarel.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of comments or replies with the total count. Chat pages also carry the relation they
 * belong to.
 */
public class CommentListBean {
    private int count;
    private List<CommentBean> list;
    private String relation_type;
    private int relation_id;
    private int relation_post_type;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CommentBean> getList() {
        return list == null ? new ArrayList<CommentBean>() : list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public int getRelation_id() {
        return relation_id;
    }

    public int getRelation_post_type() {
        return relation_post_type;
    }
}
