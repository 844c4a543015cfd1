package com.evratro.garlarel.ui.find.request;

import java.util.List;

/**
 * Body of fan-circle-add, turned into JSON by gson: the text and the uploaded image URLs in order.
 * img_url stays null, and is left out of the JSON, when no image was uploaded.
 */
public class PostFanNewsReq {

    private String content;
    private List<String> img_url;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg_url(List<String> img_url) {
        this.img_url = img_url;
    }
}
