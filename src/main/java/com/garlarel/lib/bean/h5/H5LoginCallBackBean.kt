/*
 * Declares an empty class with no properties or behavior.
 */
package com.garlarel.lib.bean.h5

class H5LoginCallBackBean() {
}
