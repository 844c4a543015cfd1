/*
 * Defines a class with no state.
 */
package com.evratro.garlarel.ui.expert.bean

/**
 * Not a data class, so equality is by reference.
 */
class ExpertRefreshEvent {

}
