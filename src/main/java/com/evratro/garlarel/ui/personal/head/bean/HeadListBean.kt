package com.evratro.garlarel.ui.personal.head.bean

/**
 * One avatar offered on the avatar picker grid.
 */
class HeadListBean {
    var url: String = ""
}
