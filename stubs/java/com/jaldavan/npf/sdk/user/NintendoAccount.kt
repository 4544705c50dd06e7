// Stand-in for the sign-in SDK's public class com.jaldavan.npf.sdk.user.NintendoAccount (the SDK
// itself is not available). Only the members the app calls.
package com.jaldavan.npf.sdk.user

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** A signed-in Nintendo Account's profile and its id token. */
class NintendoAccount(
    val nintendoAccountId: String,
    val nickname: String?,
    val screenName: String,
    val country: String?,
    val region: String?,
    val language: String?,
    val timezone: String?,
    val iconUri: String?,
    val mii: Mii?,
    val birthdayYear: Int?,
    val birthdayMonth: Int?,
    val birthdayDay: Int?,
    val type: Type,
    val idToken: String?,
) {
    enum class Type { ADULT, TEEN, CHILD }

    class Mii(val imageUrl: String?)

    companion object {
        /** Page where the user edits the account's Mii. */
        const val MII_STUDIO_URL = "https://accounts.example/mii_studio"

        /** Opens the Mii editor in the browser. */
        @JvmStatic
        fun openMiiStudio(activity: Activity, callback: Any?) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(MII_STUDIO_URL)))
        }
    }
}
