/*
 * Holds one license entry; it has no per-property SerialName, so its JSON keys match the property
 * names.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.WebViewLicense")
data class WebViewLicense(
    val name: String,
    val license: String,
    val licenseText: String,
) {
    companion object
}
