/*
 * Contract for push setup: initialize with a Context, register a tag, unregister by Context alone,
 * and hand raw message strings to distribution.
 */
package com.garlarel.lib.manager.push;

import android.content.Context;

public interface PushManagerImp {
    void init(Context context);

    void registerPushTag(String tag,Context context);

    void unRegisterPushTag(Context context);

    void distribution(String msg);
}
