package app.ui.components

import android.net.Uri

/**
 * Opens an address a web view page sends outside itself: the web view's handler for the page's new
 * windows, which its WebViewClient also holds (BraneZaClient's launcher).
 */
fun interface UriLauncher {
    fun launch(uri: Uri)
}
