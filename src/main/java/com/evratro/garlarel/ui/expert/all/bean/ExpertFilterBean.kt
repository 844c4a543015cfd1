/*
 * Groups filter items under a name and a type; the item list starts empty and is mutable.
 */
package com.evratro.garlarel.ui.expert.all.bean

class ExpertFilterBean {
    var groupName: String? = null
    var groupType: String? = null
    var expertFilterItemList: MutableList<ExpertFilterItem> = ArrayList()

    class ExpertFilterItem(



        _type: Int,
        _title: String,
        _discribe: String,
        _isChose: Boolean,
    ) {
        var type = 0
        var title: String?
        var discribe: String? = null
        var isChose: Boolean

        // Copies the constructor arguments into mutable properties, so title and discribe start
        // non-null even though their types are nullable.
        init {
            type = _type
            title = _title
            discribe = _discribe
            isChose = _isChose
        }
    }

}
