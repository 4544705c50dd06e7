package app.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Code can only build one through the one-argument constructor below.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.core.ui.webview.PlatformInfo")
data class PlatformInfo private constructor(
    val applicationVersion: String,
    val operatingSystem: String
) {
    // The operating system is always reported as "android"; it is still a required field when decoding.
    constructor(applicationVersion: String) : this(applicationVersion, "android")
}
