package com.jaldavan.npf.sdk.vcm

/**
 * A virtual currency transaction.
 *
 * @property orderId The string representing an order, or null.
 * @property sku The SKU of the transaction.
 * @property state The state of the transaction represented by [VirtualCurrencyTransactionState].
 */
data class VirtualCurrencyTransaction(
    val orderId: String?,
    val sku: String,
    val state: VirtualCurrencyTransactionState
)
