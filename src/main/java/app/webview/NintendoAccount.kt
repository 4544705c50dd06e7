/*
 * Holds the account data handed to a web page and builds it from the model account, renaming
 * avatarUrl to iconUrl and turning the birthday into a string.
 */
package app.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only screenName is required, and the other fields decode as null when they are absent.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.core.ui.webview.NintendoAccount")
data class NintendoAccount(
    val nintendoAccountId: String? = null,
    val iconUrl: String? = null,
    val nickName: String? = null,
    val screenName: String,
    val language: String? = null,
    val country: String? = null,
    val birthday: String? = null

)

/** The signed-in account as a web page is given it. */
fun app.nintendo.model.NintendoAccount2.toWebViewAccount(): NintendoAccount = NintendoAccount(
    nintendoAccountId = nintendoAccountId,
    iconUrl = avatarUrl,
    nickName = nickName,
    screenName = screenName,
    language = language,
    country = country,
    birthday = birthday?.toString(),
)
