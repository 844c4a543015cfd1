/*
 * Declares no fields or methods, so instances carry nothing but their type.
 */
package com.evratro.garlarel.ui.course.filtering.bean;

public class StopScrollBean {
}
