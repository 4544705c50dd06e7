/*
 * Groups a product id, an original order id and an Int replacement mode into one value.
 */
package com.jaldavan.npf.sdk.domain.model

internal data class SubscriptionReplacement(

    val productId: String,

    val originalOrderId: String,

    val replacementMode: Int
)
