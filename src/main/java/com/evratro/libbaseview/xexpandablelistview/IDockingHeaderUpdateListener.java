/*
 * Receives the header view with group, child and expanded state so it can be rebound before
 * display.
 */
package com.evratro.libbaseview.xexpandablelistview;

import android.view.View;

public interface IDockingHeaderUpdateListener {

    void onUpdate(View docker, int group, int child, boolean expand);

}
