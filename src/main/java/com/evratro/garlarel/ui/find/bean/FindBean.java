package com.evratro.garlarel.ui.find.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the find list (find-list): a title and its entries.
 */
public class FindBean {

    private String title;
    private List<FindJumpBean> list;

    public String getTitle() {
        return title;
    }

    /**
     * Never null: a group without entries gives an empty list.
     */
    public List<FindJumpBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
