/*
 * Holds an order_no, status and coupon_id, all mutable and required at construction.
 */
package com.evratro.garlarel.ui.expert.bean

class CouponExchangeBean(var order_no: String, var status: Int, var coupon_id: Int) {

}
