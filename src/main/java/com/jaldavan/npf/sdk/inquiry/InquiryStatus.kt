/*
 * Holds one Boolean flag that defaults to false, so calling InquiryStatus() with no argument sets
 * it to false.
 */
package com.jaldavan.npf.sdk.inquiry

data class InquiryStatus(
    val isHavingUnreadComments: Boolean = false
)
