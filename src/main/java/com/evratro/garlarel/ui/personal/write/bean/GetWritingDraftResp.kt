/*
 * Wraps a mutable draft list that starts empty rather than null.
 */
package com.evratro.garlarel.ui.personal.write.bean

class GetWritingDraftResp {
    var list: MutableList<WritingDraftBean> = ArrayList()
}
