/*
 * Wraps one of two flag-clearing operations as a no-argument function reference. The constructor
 * used fixes kind, and invoke uses kind to choose which view model's reload flag it sets to false.
 */
package app.calendar.events

import app.contentdetail.ContentDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

// Shared function reference: kind 0 targets a ScheduleViewModel, kind 1 a ContentDetailViewModel
class ReloadRequestAction : FunctionReferenceImpl, () -> Unit {
    /**
     * Set once by each constructor: 0 by the general one, 1 by the one taking a
     * ContentDetailViewModel.
     */
    private val kind: Int

    constructor(
        arity: Int,
        flags: Int,
        owner: Class<*>,
        receiver: Any?,
        name: String,
        signature: String,
    ) : super(arity, receiver, owner, name, signature, flags) {
        kind = 0
    }

    constructor(uiState: ContentDetailViewModel) : super(
        0, uiState,
        ContentDetailViewModel::class.java, "consumeNeedReloadImageContent", "consumeNeedReloadImageContent()V", 0
    ) {
        kind = 1
    }

    override fun invoke() {
        when (kind) {
            // Kind 0 requires the bound receiver to be a ScheduleViewModel; any other receiver
            // fails this cast when invoked.
            0 -> (boundReceiver as ScheduleViewModel).uiState.update { it.copy(needReload = false) }
            else -> (boundReceiver as ContentDetailViewModel).uiState.update { it.copy(needReloadImageContent = false) }
        }
    }
}
