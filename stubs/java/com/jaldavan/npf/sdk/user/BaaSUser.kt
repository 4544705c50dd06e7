// Stand-in for the sign-in SDK's public class com.jaldavan.npf.sdk.user.BaaSUser (the SDK itself
// is not available). Only the members the app calls.
package com.jaldavan.npf.sdk.user

/** The device's account on the SDK's service, with the Nintendo Account linked to it, if any. */
class BaaSUser(
    val userId: String,
    val deviceAccount: String?,
    val idToken: String?,
    val accessToken: String?,
    var nintendoAccount: NintendoAccount?,
)
