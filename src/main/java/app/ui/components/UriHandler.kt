package app.ui.components

import android.net.Uri

/** Handles a uri handed on by a one-argument callback (HandlerLambda kind 6). */
fun interface UriHandler {
    fun handle(uri: Uri)
}
