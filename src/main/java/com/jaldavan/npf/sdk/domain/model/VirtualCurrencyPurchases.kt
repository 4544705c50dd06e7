/*
 * Bundles a list of VirtualCurrencyWallet objects with a list of transaction strings in one
 * internal value.
 */
package com.jaldavan.npf.sdk.domain.model

import com.jaldavan.npf.sdk.vcm.VirtualCurrencyWallet

internal data class VirtualCurrencyPurchases(

    val wallets: List<VirtualCurrencyWallet>,

    val transactions: List<String>
)
