package com.evratro.garlarel.ui.circles.request;

import java.util.List;

/**
 * Body of the publish request (content/published), serialized field by field by gson.
 * publish_type 1 publishes; id is the draft being published, 0 for a new post.
 */
public class PostDataReq {
    private int id;
    private int type;
    private int publish_type;
    private int relation_id;
    private String title;
    private String content;
    private List<String> cover_images;
    private List<String> tags;

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }

    public void setRelation_id(int relation_id) {
        this.relation_id = relation_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover_images(List<String> cover_images) {
        this.cover_images = cover_images;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
