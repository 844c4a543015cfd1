/*
 * Callback for a download: downOK with result and version, else downFail.
 */
package com.garlarel.lib.db.game.imp;

public interface DBDownImpl {

    void downOK(String s, Long language_version);

    void downFail();
}
