package com.evratro.garlarel.ui.personal.head.bean

/**
 * The avatar picked at random by a shake on the avatar picker.
 */
class ShakeBean {
    var url: String = ""
}
