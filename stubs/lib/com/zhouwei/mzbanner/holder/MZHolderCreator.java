/* Stand-in for MZBannerView (com.github.pinguo-zhouwei:MZBannerView), not served by any registry here: only the members this app calls. */
package com.zhouwei.mzbanner.holder;

/** Makes one view holder per banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
