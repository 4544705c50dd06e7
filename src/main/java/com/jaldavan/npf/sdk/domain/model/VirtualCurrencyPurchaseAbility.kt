/*
 * Wraps a single Boolean isEnabled flag in an internal data class compared by value.
 */
package com.jaldavan.npf.sdk.domain.model

internal data class VirtualCurrencyPurchaseAbility(

    val isEnabled: Boolean
)
