package app.webview

import kotlinx.coroutines.flow.Flow

/**
 * A view model whose events a web page receives: each emitted item is posted to the page as a
 * message (see announcement.ui2.AnnouncementWebView's eventSource).
 */
interface WebEventSource<T> {
    val state: Flow<T>
}
