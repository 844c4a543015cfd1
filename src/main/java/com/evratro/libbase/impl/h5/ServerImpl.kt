/*
 * Declares one callback, startState, that receives a boolean ban flag.
 */
package com.evratro.libbase.impl.h5

interface ServerImpl {
    fun startState(isBan: Boolean)
}
