/*
 * Holds usable and unusable counts as two mutable, required integer fields.
 */
package com.evratro.garlarel.ui.expert.bean

class CouponNum(var usable_num: Int, var un_usable_num: Int) {
}
