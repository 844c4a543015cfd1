/*
 * Forwards each WebView load progress value from 0 to 100 to the given H5WebChromeClientImp before
 * default handling, so the fragment can stop its refresh at 100.
 */
package com.garlarel.h5

import android.webkit.WebChromeClient
import android.webkit.WebView

class H5WebChromeClient constructor(h5WebChromeClientImp: H5WebChromeClientImp) :
    WebChromeClient() {
    var h5WebChromeClientImp: H5WebChromeClientImp = h5WebChromeClientImp

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        h5WebChromeClientImp.setProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    interface H5WebChromeClientImp {
        fun setProgress(progress: Int)
    }
}
