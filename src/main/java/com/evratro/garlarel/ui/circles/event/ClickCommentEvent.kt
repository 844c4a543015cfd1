/*
 * Carries the tapped comment; the no-argument constructor leaves selCommentBean null.
 */
package com.evratro.garlarel.ui.circles.event

import com.evratro.garlarel.ui.home.bean.CommentBean

class ClickCommentEvent() {
    var selCommentBean: CommentBean? = null


    constructor(selCommentBean: CommentBean) : this() {
        this.selCommentBean = selCommentBean
    }


}
