package com.evratro.garlarel.ui.personal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.garlarel.ad.bean.AdvertisingBean
import com.evratro.garlarel.R
import com.evratro.libbaseview.glide.imagepicker.ImageLoaderHelper
import com.zhouwei.mzbanner.holder.MZViewHolder

/**
 * One page of an ad banner: the ad image inside a padded frame. The banner is view only, so a
 * tap does nothing. type names the page that shows it: 1 the Me page, 2 the points page.
 */
class BannerPaddingViewHolder(private val type: Int) : MZViewHolder<AdvertisingBean> {
    private var mImageView: ImageView? = null

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding_personal, null)
        mImageView = view.findViewById(R.id.banner_image)
        return view
    }

    override fun onBind(context: Context, position: Int, data: AdvertisingBean) {
        ImageLoaderHelper.loadImageByGlide(mImageView, data.image, -1, null)
    }
}
