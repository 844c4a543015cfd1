/*
 * Callbacks for removing or choosing a single keyword string.
 */
package com.evratro.garlarel.ui.expert.all.imp;

public interface HistoryOperationImp {
    void deleteOneKeyWord(String string);
    void selectKeyWord(String string);
}
