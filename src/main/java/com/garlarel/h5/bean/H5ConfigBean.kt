/*
 * Empty class with no fields; instances carry no data at all.
 */
package com.garlarel.h5.bean

class H5ConfigBean() {
}
