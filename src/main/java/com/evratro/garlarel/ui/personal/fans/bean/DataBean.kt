/*
 * Holds one response page: a list of user items plus a count.
 */
package com.evratro.garlarel.ui.personal.fans.bean

import java.util.ArrayList

data class DataBean(var list: MutableList<FansAndSubscribeBean> = ArrayList(),var count:Int) {
}
