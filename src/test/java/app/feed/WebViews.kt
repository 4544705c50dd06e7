package app.feed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

/** The web views in [view]'s tree (a screen's decor view), for tests that wait for a page to load in one. */
fun webViews(view: View): List<WebView> = when (view) {
    is WebView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
    else -> emptyList()
}
