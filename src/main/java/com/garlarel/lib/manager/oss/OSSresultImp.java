/*
 * Result callback: onSuccess passes one string, fail an int and a message.
 */
package com.garlarel.lib.manager.oss;

public interface OSSresultImp {

    void onSuccess(String head);

    void fail(int i, String mString);
}
