/*
 * Runs one of four fixed actions on receiver, chosen by kind. Kind 0 shows the mic permission
 * rationale dialog, 1 stops a content view model's loading and cancels its job, 2 loads more
 * browsing history, and any other value navigates a NavController. The receiver is cast to the
 * type that kind expects, so a mismatched pair throws ClassCastException.
 */
package app.soundcheck

import app.calendar9.navigateToHomeFavoriteIp
import contentdetail.ContentDetailViewModel
import app.feed2.BrowsingHistoryViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Bound function reference whose target is chosen by [kind]; [arity], [owner], [name], [signature]
 * and [flags] describe the referenced function as the graph built it.
 */
class CloseActionReference(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : () -> Unit {

    /**
     * Builds the kind 1 reference, so invoking it stops the given view model's collection.
     */
    constructor(viewModel: ContentDetailViewModel) : this(
        0,
        viewModel,
        ContentDetailViewModel::class.java,
        "stopJsBridgeEventCollection",
        "stopJsBridgeEventCollection()V",
        0,
        1,
    )

    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = receiver as SpotDetailViewModel
                vm.uiState.update { it.copy(shouldShowMicPermissionRationaleDialog = true) }
            }
            1 -> {
                val vm = receiver as ContentDetailViewModel
                Timber.tag("ContentDetailPageViewModel")
                Timber.d("stopJsBridgeEventCollection[${vm.contentId}]")
                vm.isLoading.update { false }
                vm.contentJob?.cancel(null)
                vm.contentJob = null
            }
            2 -> (receiver as BrowsingHistoryViewModel).loadNextContent()
            else -> (receiver as NavController).navigateToHomeFavoriteIp()
        }
    }
}
