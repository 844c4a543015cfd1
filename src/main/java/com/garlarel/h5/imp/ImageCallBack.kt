/*
 * A callback that delivers an image file path tagged with a method name.
 */
package com.garlarel.h5.imp

interface ImageCallBack {
    fun imagePath(method:String,path:String)
}
