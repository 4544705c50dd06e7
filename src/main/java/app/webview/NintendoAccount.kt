package app.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * screenName is the only field that must be present when decoding.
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
