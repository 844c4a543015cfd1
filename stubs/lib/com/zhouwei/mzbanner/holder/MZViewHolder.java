/* Stand-in for MZBannerView (com.github.pinguo-zhouwei:MZBannerView), not served by any registry here: only the members this app calls. */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Builds a banner page's view and fills it with the page's item. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
