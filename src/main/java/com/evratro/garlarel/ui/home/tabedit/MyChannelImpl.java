/*
 * Shared constants: two request key strings paired with result codes 1003 and 1002, plus a
 * REQUEST_TYPE key.
 */
package com.evratro.garlarel.ui.home.tabedit;

public interface MyChannelImpl {

    int COURSE_CHANNEL_RESPONSE = 1003;
    String COURSE_CHANNEL_REQUEST = "COURSE_CHANNEL_REQUEST";

    int HOME_CHANNEL_RESPONSE = 1002;
    String HOME_CHANNEL_REQUEST = "HOME_CHANNEL_REQUEST";

    String REQUEST_TYPE = "REQUEST_TYPE";
}
