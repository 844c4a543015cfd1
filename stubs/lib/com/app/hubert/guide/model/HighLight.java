/* Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), not served by any registry here: only the members this app calls. */
package com.app.hubert.guide.model;

import android.view.View;

/** A view the guide leaves uncovered; the only shape used is a rectangle. */
public class HighLight {

    public enum Shape {
        RECTANGLE
    }

    private final View view;

    HighLight(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
