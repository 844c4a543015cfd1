/*
 * Empty marker posted on EventBus after an email bind succeeds.
 */
package com.evratro.garlarel.ui.personal.bindemail

class BindEmailEvent {
}
