/*
 * Declares the callbacks a ranking page receives after asking for its list.
 */
package com.evratro.garlarel.ui.famous

import com.evratro.mvpbase.view.BaseView

interface FamousCallBack {
    interface View:BaseView{
        fun onGetFamousListSuccess(resp:GetFamousListResp?)
        fun onFaile(code:Int,message:String?,type:Int)
    }
}
