package app.help

import android.content.Context
import android.net.Uri

/**
 * The token-required help pages (the auth/fastly_token answer names one address for each): FAQ,
 * inquiry, the calendar notice and the widget guide.
 */
enum class CalendarWidgets {
    FAQ,
    INQUIRY,
    SCHEDULE,
    WIDGET_GUIDE,
    ;

    /** Links that are no web page (mail, phone, store) leave the app for the app that opens them. */
    fun shouldOpenExternally(context: Context, uri: Uri): Boolean =
        uri.scheme != "http" && uri.scheme != "https"
}
