/*
 * Share request: title, summary, image list, link, platform and callback method name.
 */
package com.garlarel.h5.bean

class H5ShareBean {
    var title:String=""
    var summary:String=""
    var images:MutableList<String> = ArrayList<String>()
    var linkUrl:String=""
    var platform:String=""
    var callBackMethod:String=""
}
