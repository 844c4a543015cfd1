/*
 * Declares a one-method contract for passing a boolean start state to implementers.
 */
package com.garlarel.h5.server

interface ServerImpl {
    fun startState(state:Boolean)
}
