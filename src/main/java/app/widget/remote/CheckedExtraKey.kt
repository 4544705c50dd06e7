package app.widget.remote

import Z1.c_2

object CheckedExtraKey {
    /**
     * The name matches the platform's checked-state intent extra for RemoteViews.
     */
    val CHECKED = c_2.a_2<Boolean>("android.widget.extra.CHECKED")
}
