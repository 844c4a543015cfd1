/*
 * Creates the banner's page holders, each one built as BannerPaddingViewHolder(1).
 */
package com.evratro.garlarel.ui.personal

import com.zhouwei.mzbanner.holder.MZHolderCreator

object BannerPaddingViewHolderCreator :
    MZHolderCreator<BannerPaddingViewHolder> {
    override fun createViewHolder(): BannerPaddingViewHolder {
        return BannerPaddingViewHolder(1)
    }
}
