package com.evratro.garlarel.ui.home.newlist.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of channel/content_list: the total item count and the mixed article, post and plan rows.
 */
public class ItemList {
    private int count;
    private List<ItemBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ItemBean> getList() {
        return list == null ? new ArrayList<ItemBean>() : list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }
}
