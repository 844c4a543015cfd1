/*
 * Callbacks that report progress, the unzip stage, download or unzip failure, and completion with
 * a URL.
 */
package com.garlarel.modulelanguage.impl

interface LgProgressImpl {
    fun progress(progress: Int)
    fun onUnziping()
    fun onUnzipFail()
    fun onDownFail()
    fun onComplete(lgUrl: String)
}
