/*
 * Holds a list of transaction strings as one internal value, compared by content.
 */
package com.jaldavan.npf.sdk.domain.model

internal data class PromoCodePurchases(

    val transactions: List<String>
)
