/*
 * Exposes a shared flow of announcement holders as the web event source; LoadAnnouncementCoroutine
 * emits into it.
 */
package announcement.ui2

import androidx.lifecycle.ViewModel
import app.webview.WebEventSource
import kotlinx.coroutines.flow.MutableSharedFlow

class AnnouncementFlowViewModel : ViewModel(), WebEventSource<AnnouncementHolder<*>> {
    internal val _state = MutableSharedFlow<AnnouncementHolder<Any>>()
    override val state = _state
}
