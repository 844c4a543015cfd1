/*
 * Share outcome callback: success carries an integral count, failure carries nothing.
 */
package com.garlarel.lib.manager.share;

public interface ShareListener {
    void shareSuccess(int integral);
    void shareError();
}
