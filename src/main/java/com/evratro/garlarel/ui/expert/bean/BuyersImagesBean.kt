/*
 * Wraps one image url, defaulting to empty, with data-class equality.
 */
package com.evratro.garlarel.ui.expert.bean

data class BuyersImagesBean(var url:String="")
