/*
 * Declares an empty class: instances carry no data, only their type.
 */
package com.evratro.garlarel.common.event;

public class DownLoadIMGEvent {
}
