/*
 * Subclass of Push1007 that adds nothing, inheriting all fields and parse.
 */
package com.garlarel.lib.bean.socket.push

class Push1007Bk: Push1007() {


}
