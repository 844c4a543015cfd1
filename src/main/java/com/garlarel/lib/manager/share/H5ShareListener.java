/*
 * Callback for H5 sharing outcomes, each identified by a share-type string.
 */
package com.garlarel.lib.manager.share;

public interface H5ShareListener {
    void shareSuccess(String shareType);
    void shareError(String shareType);
}
