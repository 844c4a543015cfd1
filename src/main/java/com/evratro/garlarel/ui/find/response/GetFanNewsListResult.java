/*
 * Serializable holder for a list of FanNewsModel items, read and replaced through its getter and
 * setter with no other logic.
 */
package com.evratro.garlarel.ui.find.response;

import com.evratro.garlarel.ui.find.bean.FanNewsModel;

import java.io.Serializable;
import java.util.List;

public class GetFanNewsListResult implements Serializable {

    private List<FanNewsModel> list;

    public List<FanNewsModel> getList() {
        return list;
    }

    public void setList(List<FanNewsModel> list) {
        this.list = list;
    }
}
