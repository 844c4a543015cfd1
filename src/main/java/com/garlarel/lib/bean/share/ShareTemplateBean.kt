/*
 * Mutable holder for a single image path, empty until assigned.
 */
package com.garlarel.lib.bean.share

class ShareTemplateBean {
    /** 图片路径 */
    var imgPath: String = ""
}
