/*
 * A plain mutable holder for one coupon's fields, all Int except coupon_name, which is a String.
 */
package com.evratro.garlarel.ui.personal.coupon.bean

class CouponData(var coupon_id: Int,var coupon_type : Int,var coupon_name: String,var threshold: Int,var apply_mode: Int,var face_value: Int,var coupon_form: Int,var start_time: Int,var end_time : Int,var status : Int,var will_expire: Int,var goods_id : Int,var goods_type: Int,var price: Int)
