// Stand-in for the sign-in SDK's public class com.jaldavan.npf.sdk.user.BaasAccountService (the
// SDK itself is not available). Only the members the app calls.
package com.jaldavan.npf.sdk.user

import com.jaldavan.npf.sdk.NpfStandIn

/** Switches, links and refreshes the device's BaaS user on the held account service. */
class BaasAccountService internal constructor(private val service: NpfStandIn) {

    /** Switches to the BaaS user linked to [nintendoAccount]; PROCESS_CANCEL when none is linked. */
    suspend fun switchByNintendoAccount(nintendoAccount: NintendoAccount): BaaSUser =
        service.switchByNintendoAccount(nintendoAccount)

    /** Links [nintendoAccount] to the current BaaS user. */
    suspend fun linkNintendoAccount(nintendoAccount: NintendoAccount): BaaSUser =
        service.link(nintendoAccount)

    /** Replaces the current BaaS user by a new one with no Nintendo Account. */
    suspend fun switchNewBaasUser(): BaaSUser = service.switchNewUser()

    /** Signs the current BaaS user in again and answers it with fresh tokens. */
    suspend fun retryBaasAuth(): BaaSUser = service.retryAuth()
}
