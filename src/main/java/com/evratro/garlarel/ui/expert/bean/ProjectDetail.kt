/*
 * Holds one titled row pairing an init_data string with a now_data string, both defaulting to
 * empty.
 */
package com.evratro.garlarel.ui.expert.bean

data class ProjectDetail(
    var title: String = "",
    var init_data: String = "",
    var now_data: String = "",
    var is_recommend: Int = 0, // =1表示推荐
)
