/*
 * Wraps a suspend call that, when invoked with any scope, stores the wifiOnly flag through the
 * view model's content repository.
 */
package app.contentdetail

import contentdetail.ContentDetailViewModel
import kotlinx.coroutines.CoroutineScope

private class ApplyPreferenceContinuation2(
    private val viewModel: ContentDetailViewModel,
    private val wifiOnly: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.contentRepository.setWifiOnly(wifiOnly)
    }
}
