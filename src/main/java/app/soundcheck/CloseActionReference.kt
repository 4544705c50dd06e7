package app.soundcheck

import app.calendar9.navigateToHomeFavoriteIp
import contentdetail.ContentDetailViewModel
import app.feed2.BrowsingHistoryViewModel
import androidx.navigation.NavController
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import timber.log.Timber

/** Bound function reference whose target is chosen by [kind]. */
class CloseActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Binds kind 1 with no arguments, the view model as receiver.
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

    override fun invoke(): Any? {
        // The receiver's type must match kind, or the cast throws. Any value other than 0, 1 or 2
        // takes the last branch.
        when (kind) {
            0 -> {
                val vm = receiver as SpotDetailViewModel
                vm.uiState.update { it.copy(shouldShowMicPermissionRationaleDialog = true) }
            }
            1 -> {
                val vm = receiver as ContentDetailViewModel
                // The tag applies only to the next log call.
                Timber.tag("ContentDetailPageViewModel")
                Timber.d("stopJsBridgeEventCollection[${vm.contentId}]")
                vm.loading.update { false }
                vm.contentJob?.cancel(null)
                // Cleared after cancelling, so later checks see no running job.
                vm.contentJob = null
            }
            2 -> (receiver as BrowsingHistoryViewModel).loadNextContent()
            else -> (receiver as NavController).navigateToHomeFavoriteIp()
        }
        return Unit
    }
}
