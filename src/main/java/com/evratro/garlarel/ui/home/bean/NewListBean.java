package com.evratro.garlarel.ui.home.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a channel's articles (channel articles endpoint).
 */
public class NewListBean {
    private int count;
    private List<NewInfoBean> list;

    public int getCount() {
        return count;
    }

    public List<NewInfoBean> getList() {
        return list == null ? new ArrayList<NewInfoBean>() : list;
    }
}
