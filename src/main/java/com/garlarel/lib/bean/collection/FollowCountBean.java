/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.garlarel.lib.bean.collection;

public class FollowCountBean {

}
