/*
 * Holds the image path that the photo-sharing request returns, which is empty until it is set.
 */
package com.evratro.garlarel.ui.share.bean

class ShareTemplateBean {

    var imgPath = ""

}
