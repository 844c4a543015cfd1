/*
 * Declares an empty login bean type with no fields or methods.
 */
package com.garlarel.lib.bean.login;

public class GoogleBean {

}
