/*
 * Holds a list of bank entries and a count, defaulting to empty and zero.
 */
package com.evratro.garlarel.ui.personal.bankcard.bean

class BankListBean {
    val list: List<ChoseBankBean> = arrayListOf()
    val count: Int = 0
}
