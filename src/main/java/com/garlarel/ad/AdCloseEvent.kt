/*
 * Declares an empty class with no fields or methods.
 */
package com.garlarel.ad

class AdCloseEvent{

}
