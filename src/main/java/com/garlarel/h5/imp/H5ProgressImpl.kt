/*
 * A listener for the download and unzip stages, reporting progress, a failure at either stage and
 * the web URL once complete.
 */
package com.garlarel.h5.imp

interface H5ProgressImpl {
    fun onUnziping()
    fun progress(progress:Int)
    fun onUnzipFail()
    fun onComplete(webUrl:String)
    fun onDownFail()
}
