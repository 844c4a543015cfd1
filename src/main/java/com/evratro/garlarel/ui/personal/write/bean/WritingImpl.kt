/*
 * Contract giving implementers an integer id through getmId.
 */
package com.evratro.garlarel.ui.personal.write.bean

interface WritingImpl {
    fun getmId(): Int
}
