/*
 * Declares a view contract for receiving FilteringBean lists and success or failure results, each
 * carrying a code and an optional message.
 */
package com.evratro.modulecollection.matchfragment

import com.garlarel.lib.bean.database.FilteringBean
import com.evratro.mvpbase.view.BaseView

public interface MatchContract {
    interface View : BaseView {

        fun refreshData(filteringBeans: List<FilteringBean>);

        fun showSuccess(code: Int, message: String?);
        fun onFailt(code: Int, message: String?);

    }
}
