/*
 * Holds a list of local keyword strings, read and written only through its getter and setter.
 */
package com.evratro.garlarel.ui.home.bean;

import java.util.List;

public class LocalKeyWordBean {
    private List<String> local_keyword;

    public List<String> getLocal_keyword() {
        return local_keyword;
    }

    public void setLocal_keyword(List<String> local_keyword) {
        this.local_keyword = local_keyword;
    }
}
