package com.evratro.garlarel.ui.home.inputbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The collapsed comment bar of a post: the same bar as CommentBarLayout (input hint, like,
 * collect, comment and share).
 */
public class PostCommentBarLayout extends CommentBarLayout {

    public PostCommentBarLayout(Context context) {
        super(context);
    }

    public PostCommentBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostCommentBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
