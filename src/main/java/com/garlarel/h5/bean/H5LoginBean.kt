/*
 * Holds a callback method name and a reload flag that defaults to true.
 */
package com.garlarel.h5.bean

class H5LoginBean {
    var callBackMethod:String=""
    var reload=true
}
