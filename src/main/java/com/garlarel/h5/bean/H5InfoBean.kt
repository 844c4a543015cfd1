/*
 * Parcelable description of an H5 package: its file and config URLs, version and zip name. Note
 * that `appFolder` changes the bean itself while it builds the folder path.
 */
package com.garlarel.h5.bean

import android.os.Parcelable
import android.util.Log
import kotlinx.android.parcel.Parcelize

@Parcelize
data class H5InfoBean(
    var id:Int=0,
    var name:String="",
    var prod_url:String="",//文件地址
    var is_preview:Int=0,
    var package_name:String="",
    var index_url:String="",//配置json地址
    var version:String="",//版本号
    var download_url:String=""

):Parcelable{

    fun appFolder():String{
        if (prod_url.startsWith("http"))
            prod_url=prod_url.substringAfter("/").substringAfter("/").substringAfter("/")
        if (!package_name.endsWith(".zip"))
            package_name=package_name+".zip"
        Log.d("H5", "appFolder: "+prod_url)
        return prod_url

    }
}
