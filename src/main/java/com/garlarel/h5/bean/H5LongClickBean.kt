package com.garlarel.h5.bean

/**
 * @param _url ：链接
 * @param type ：长按类型
 */
class H5LongClickBean(_url: String,type:Int) {
    /**
     * Both fields take the constructor values in init.
     */
    var url:String=""
    var type:Int=0
    init {
        url=_url
        this.type=type
    }
}
