/* Stand-in for lzy ImagePicker (com.lzy.widget:imagepicker), not served by any registry here: only the members this app calls. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** One picked image: its file path, size and a key the app assigns. */
public class ImageItem implements Serializable {

    public String path;
    public int width;
    public int height;
    public String key;

    public void setKey(String key) {
        this.key = key;
    }
}
