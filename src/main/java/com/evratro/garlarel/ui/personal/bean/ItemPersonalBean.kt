/*
 * Holds a personal item's optional mark, name, icon and link.
 */
package com.evratro.garlarel.ui.personal.bean

data class ItemPersonalBean(var mark: Int?, var Name:String , var icon : String, var link : String)
