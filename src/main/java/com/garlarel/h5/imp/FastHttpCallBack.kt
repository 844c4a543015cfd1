/*
 * A callback that receives a method name together with its string data.
 */
package com.garlarel.h5.imp

interface FastHttpCallBack {
    fun callBackMethod(method:String,data:String)
}
