/*
 * Event payload carrying the user id that is posted when page JavaScript calls startPerson.
 */
package com.garlarel.h5.bean

class H5ToPersonCenterBean(var _userId:Int) {
    var userId:Int = _userId
}
