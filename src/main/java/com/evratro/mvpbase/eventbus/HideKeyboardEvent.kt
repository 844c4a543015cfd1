/*
 * Carries a single MotionEvent in a mutable ev property, nothing else.
 */
package com.evratro.mvpbase.eventbus

import android.view.MotionEvent

class HideKeyboardEvent(var ev: MotionEvent) {

}
