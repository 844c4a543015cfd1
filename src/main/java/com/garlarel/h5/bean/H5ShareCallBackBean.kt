/*
 * Share result: success flag, false by default, plus the callback method name.
 */
package com.garlarel.h5.bean

class H5ShareCallBackBean{
    var isOk=false
    var callBackMethod:String=""
}
