package app.webview

import kotlinx.serialization.Serializable

/**
 * The signed-in Nintendo Account as a web page reads it through the JS bridge; the fields that are
 * unknown are left out of the JSON.
 */
@Serializable
data class NintendoAccount2(
    val nintendoAccountId: String? = null,
    val nickName: String? = null,
    val iconUrl: String? = null,
    val country: String? = null,
    val language: String? = null,
    val isChild: Boolean,
)
