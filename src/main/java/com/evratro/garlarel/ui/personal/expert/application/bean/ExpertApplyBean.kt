/*
 * Serializable holder that pairs a list of FilteringBottomBean items with a list of FilteringBean
 * items; the empty constructor leaves both lists new and empty.
 */
package com.evratro.garlarel.ui.personal.expert.application.bean

import com.garlarel.lib.bean.database.FilteringBean
import com.garlarel.lib.bean.database.FilteringBottomBean

import java.io.Serializable
import java.util.ArrayList

class ExpertApplyBean :Serializable {
    var data =ArrayList<FilteringBottomBean>()
    var mList =ArrayList<FilteringBean>()

    constructor()

    /**
     * Keeps the given lists themselves instead of copying them, so later changes by the caller
     * show up here.
     */
    constructor(datas:ArrayList<FilteringBottomBean>,lists:ArrayList<FilteringBean>){
        data =datas
        mList =lists

    }


}
