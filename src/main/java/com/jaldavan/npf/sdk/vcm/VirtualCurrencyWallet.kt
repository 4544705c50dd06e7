package com.jaldavan.npf.sdk.vcm

/**
 * The user's virtual currency balances.
 *
 * @property market The [VirtualCurrencyMarket] the user's balances are in.
 * @property virtualCurrencyName The [String] representing the name of the virtual currency the
 * user's balances are in.
 * @property totalBalance The [Int] representing the total balance.
 * @property freeBalance The [Int] representing the free balance.
 * @property paidBalance A [Map] of [String] keys to [Int] balances.
 */
data class VirtualCurrencyWallet(
    val market: VirtualCurrencyMarket,
    val virtualCurrencyName: String,
    val totalBalance: Int = 0,
    val freeBalance: Int = 0,
    val paidBalance: Map<String, Int>
)
