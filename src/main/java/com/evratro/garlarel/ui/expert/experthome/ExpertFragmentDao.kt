/*
 * Turns a list of configured tab entries into pager pages and their titles, choosing each page by
 * the entry's mark. Entries are read in order, and each page added has its title added right after
 * it. So fragmentList and tabs grow in step, and index i in one matches index i in the other. Both
 * lists are only appended to here, never cleared, so callers clear them first.
 */
package com.evratro.garlarel.ui.expert.experthome

import android.util.Log
import androidx.fragment.app.Fragment
import com.garlarel.h5.H5Fragment
import com.evratro.garlarel.ui.expert.bean.ExpertTabBarBean

class ExpertFragmentDao {
    companion object {
        /**
         * 用来给tab和fragment列表匹配数据的
         * @param list 匹配到的标签列表
         * @param fragmentList 存放fragment的容器
         * @param tabs 存放tab值的容器
         * @param isTow 为true时不为mark为0的标签添加全部专家页
         */
        fun matchingFragment(
            list: List<ExpertTabBarBean.ExpertTabBar>,
            fragmentList: MutableList<Fragment>, tabs: MutableList<String>,
            isTow: Boolean, refreshListener: RefreshListener
        ) {
            // Example: marks 0, 2, 201 and 1000 with isTow true give a FOLLOW list, a PROFIT_RATE
            // list and a web page, with three titles; the entry with mark 0 adds nothing.
            for (expertTabBar in list) {
                when (expertTabBar.mark) {
                    // Mark 0 makes a whole nested ExpertAllFragment, which is added only when
                    // isTow is false.
                    0 -> if (!isTow) {
                        fragmentList.add(ExpertAllFragment(refreshListener))
                        tabs.add(expertTabBar.name)
                    }
                    // Marks 1 to 4 and 200 to 203 each map to one ExpertListFragment type, and all
                    // of them share the same refreshListener.
                    1 -> {
                        fragmentList.add(
                            ExpertListFragment(
                                ExpertListFragment.ExpertListType.SELECTED,
                                refreshListener
                            )
                        )
                        tabs.add(expertTabBar.name)
                    }
                    2 -> {
                        fragmentList.add(
                            ExpertListFragment(
                                ExpertListFragment.ExpertListType.FOLLOW,
                                refreshListener
                            )
                        )
                        tabs.add(expertTabBar.name)
                    }
                    3 -> {
                        fragmentList.add(
                            ExpertListFragment(
                                ExpertListFragment.ExpertListType.FREE,
                                refreshListener
                            )
                        )
                        tabs.add(expertTabBar.name)
                    }
                    4 -> {
                        fragmentList.add(
                            ExpertListFragment(
                                ExpertListFragment.ExpertListType.CASH_RETURN,
                                refreshListener
                            )
                        )
                        tabs.add(expertTabBar.name)
                    }
                    200 -> {
                        fragmentList.add(
                            ExpertListFragment(
                                ExpertListFragment.ExpertListType.ACCURACY,
                                refreshListener
                            )
                        )
                        tabs.add(expertTabBar.name)
                    }
                    201 -> {
                        fragmentList.add(
                            ExpertListFragment(
                                ExpertListFragment.ExpertListType.PROFIT_RATE,
                                refreshListener
                            )
                        )
                        tabs.add(expertTabBar.name)
                    }
                    202 -> {
                        fragmentList.add(
                            ExpertListFragment(
                                ExpertListFragment.ExpertListType.BEGIN_A_MINUTE,
                                refreshListener
                            )
                        )
                        tabs.add(expertTabBar.name)
                    }
                    203 -> {
                        fragmentList.add(
                            ExpertListFragment(
                                ExpertListFragment.ExpertListType.NEWEST,
                                refreshListener
                            )
                        )
                        tabs.add(expertTabBar.name)
                    }
                    else -> {}
                }
                // Marks of 999 or more fall through the when to this check and become a web page
                // loaded from the entry's link. Marks matched nowhere, such as 5 or 500, add
                // neither a page nor a title.
                if (expertTabBar.mark >= 999) {
                    fragmentList.add(H5Fragment(expertTabBar.link))
                    tabs.add(expertTabBar.name)
                }
            }
            // This is logged once per call, after all entries are processed, whatever they
            // contained.
            Log.d("hdyip", "matchingFragment: 专家使用网络tab")
        }
    }
}
