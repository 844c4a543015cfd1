/*
 * Holds one ad record as mutable non-null fields. SwBannerIntent.OpenAdvertisement reads
 * object_type, relation_type, relation_id and url to pick and open its target.
 */
package com.garlarel.ad.bean

data class AdvertisingBean(

        var ad_style: Int,
        var ad_title: String,
        var core_describe: String,
        var core_name: String,
        var id: Int,
        var image: String,
        var images: List<String>,
        var object_type: Int,
        var page_name: String,
        var relation_id: Int,
        var relation_type: Int,
        var screen_size: String,
        var type: Int,
        var url: String,
        //tabbar
        var tabbar_id: Int,
        var show_type: Int,
        var show_time: Int,
        var popup_msg: String,
        var update_time: Long

        )
