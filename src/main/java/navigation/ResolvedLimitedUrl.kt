package navigation

import android.net.Uri

/**
 * The generated equals uses both fields, so the custom hashCode must keep both to stay consistent.
 */
data class ResolvedLimitedUrl(
    val shouldOpenFullScreenWebView: Boolean,
    val url: Uri,
) {
    // url comes first in hashing and in the text form
    override fun hashCode(): Int = 31 * url.hashCode() + shouldOpenFullScreenWebView.hashCode()

    override fun toString(): String =
        "ResolvedLimitedUrl(url=$url, shouldOpenFullScreenWebView=$shouldOpenFullScreenWebView)"
}
