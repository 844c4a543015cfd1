/* Stand-in for lzy ImagePicker (com.lzy.widget:imagepicker), not served by any registry here: only the members this app calls. */
package com.lzy.imagepicker.view;

/** Holds the crop frame shapes the picker settings accept. */
public class CropImageView {

    public enum Style {
        RECTANGLE
    }

    private CropImageView() {
    }
}
