/*
 * Sorts navigation URIs into a download link or an unrecognized target. A download link needs the
 * exact host and a path that starts with the fixed prefix and ends in .html. A null path gives
 * false.
 */
package app.webview

import android.net.Uri

internal sealed class NavigationTarget {
    internal data object DownloadLink : NavigationTarget() {
        fun isDownloadLink(uri: Uri): Boolean =
            uri.host == "www.vendor.example" && (uri.path?.run { startsWith("/app/znsa/dl/") && endsWith(".html") } ?: false)
    }

    internal object Unrecognized : NavigationTarget()
}
