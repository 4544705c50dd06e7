package contentdetail

import app.webview.JsBridgeRequestDispatcher
import bridgemodel.PageInsets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import widget.WidgetSource
import widgetaccess.WidgetAccessSession

/**
 * The safe-area insets the page's web view posts through the JS bridge: each dispatched message
 * whose payload is an object with left, top, right and bottom; other messages are skipped.
 */
val JsBridgeRequestDispatcher.pageInsets: Flow<PageInsets>
    get() = getEvents().mapNotNull { event ->
        runCatching {
            val inset = Json.parseToJsonElement(event.payload).jsonObject
            PageInsets(
                inset.getValue("left").jsonPrimitive.int,
                inset.getValue("top").jsonPrimitive.int,
                inset.getValue("right").jsonPrimitive.int,
                inset.getValue("bottom").jsonPrimitive.int,
            )
        }.getOrNull()
    }

/**
 * The widget access session of the content page [contentId]. The widgets open a content through
 * the main activity's deep link and keep no session of their own, so there is none (null).
 */
@Suppress("UnusedReceiverParameter")
fun WidgetSource.accessSession(contentId: String): Flow<WidgetAccessSession?> = flowOf(null)
