/*
 * Pairs an Int result with a Long allowedSince in one internal value.
 */
package com.jaldavan.npf.sdk.domain.model

internal data class SubscriptionOwnership(

    val result: Int,

    val allowedSince: Long
)
