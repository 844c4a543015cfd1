/*
 * Groups a title and give_ball string with a list of ProjectDetail rows, all defaulting to empty.
 */
package com.evratro.garlarel.ui.expert.bean

data class Project(
    var title: String = "",
    var give_ball: String = "",
    var items: List<ProjectDetail> = arrayListOf(),
)
