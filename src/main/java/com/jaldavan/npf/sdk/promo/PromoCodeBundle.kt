/*
 * Needs an sku, while customAttribute may be null and is null when the caller leaves it out.
 */
package com.jaldavan.npf.sdk.promo

data class PromoCodeBundle(

    val sku: String,

    val customAttribute: String? = null
)
