/*
 * Holds the ordered entries for AboutGarlaRelAdapter, each with an index and a name.
 */
package com.evratro.garlarel.ui.personal.setting.bean

 class AboutGarlaRelBean{
    var list : ArrayList<aboutBean> = ArrayList()

    class aboutBean{
         var index : Int = 0
         var name : String = ""
     }
}
