// Stand-in for the sign-in SDK's Nintendo Account service (com.jaldavan.npf.sdk.user) that
// NPFSDKNative.getNintendoAccountService() returns. Only the members the app calls.
package com.jaldavan.npf.sdk.user

import android.app.Activity
import com.jaldavan.npf.sdk.NpfStandIn

/** Authorizes a Nintendo Account on the held account service. */
class NintendoAccountService internal constructor(private val service: NpfStandIn) {

    /**
     * The account's sign-in page: answers the held account, or throws NPFException with
     * USER_CANCEL, NETWORK_ERROR or INVALID_NA_USER when the stand-in is set to fail so.
     */
    suspend fun authorizeBySwitchableNintendoAccount(
        activity: Activity,
        scopes: List<String>,
        parameters: Map<String, String>,
    ): NintendoAccount = service.authorize(scopes)

    /** Resumes the authorization left pending, i.e. answers the account authorized last. */
    suspend fun retryPendingAuthorizationBySwitchableNintendoAccount(): NintendoAccount =
        service.retryPendingAuthorization()
}
