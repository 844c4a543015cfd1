/*
 * Callback contract that receives a single keyword string from its caller.
 */
package com.evratro.garlarel.ui.search.imp;

public interface KeyWordImpl {
    void keyWord(String keyword);
}
