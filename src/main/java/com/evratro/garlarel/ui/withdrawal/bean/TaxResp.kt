/*
 * Carries a withdrawal amount as an Int alongside Float tax and transfer amounts.
 */
package com.evratro.garlarel.ui.withdrawal.bean

data class TaxResp(var money: Int, var tax_amount: Float, var transfer_amount: Float)
