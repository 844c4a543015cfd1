/*
 * Contract for a content view: it supplies its root View, requests and receives data, and has
 * refresh, show and destroy hooks.
 */
package com.evratro.garlarel.ui.circles.cv;

import android.view.View;

public interface cvImpl {

    void setDatas(Object object);

    View getView();

    void getData();

    void onLoad(Object object);

    void reset();

    void notifyData(Object data);

    void onShow(boolean isLoadedData);

    void onDestroy();
}
