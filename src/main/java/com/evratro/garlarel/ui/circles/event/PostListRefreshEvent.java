package com.evratro.garlarel.ui.circles.event;

/**
 * Posted after a post is published so the post lists reload from page 1.
 */
public class PostListRefreshEvent {
    public int type;

    public PostListRefreshEvent(int type) {
        this.type = type;
    }
}
