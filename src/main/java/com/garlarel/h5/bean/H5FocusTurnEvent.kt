/*
 * Event holding one index, copied from the constructor's _index at creation.
 */
package com.garlarel.h5.bean

class H5FocusTurnEvent(var _index:Int) {
    var index=0
    init {
        index=_index
    }
}
