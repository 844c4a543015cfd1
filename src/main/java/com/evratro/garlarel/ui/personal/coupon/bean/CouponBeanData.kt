/*
 * Holds two CouponData lists and an integer value together.
 */
package com.evratro.garlarel.ui.personal.coupon.bean

class CouponBeanData(var coupon_list : ArrayList<CouponData>, var coupon_exchange: ArrayList<CouponData>,var integral : Int)
