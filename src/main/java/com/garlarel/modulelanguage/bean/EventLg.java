/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.garlarel.modulelanguage.bean;

public class EventLg {
}
