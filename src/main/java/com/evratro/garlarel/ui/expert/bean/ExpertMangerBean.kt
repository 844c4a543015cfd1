/*
 * Describes one expert management entry as data.
 */
package com.evratro.garlarel.ui.expert.bean

/**
 * outer_chain has no default; only isHide does.
 */
data class ExpertMangerBean(val icon: String, val name: String, val sort: Int, val type: Int,
                             var isHide: Boolean = false,var outer_chain:String)
