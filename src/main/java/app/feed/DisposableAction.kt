/*
 * Implements a Compose dispose callback whose cleanup is chosen by an integer kind, with target
 * cast to the type that kind expects. The last branch, taken for every kind other than 0 and 1,
 * logs the content id and then resets a content detail view model's ready flag and content group.
 */
package app.feed

import L0.a0_2
import a0.Y1_2
import androidx.compose.runtime.DisposableEffectResult
import app.contentdetail.ContentDetailViewModel
import timber.log.Timber

class DisposableAction(
    private val kind: Int,
    private val target: Any?
) : DisposableEffectResult {

    override fun dispose() {
        // A target of the wrong type for its kind throws ClassCastException at dispose time; only
        // kind 0 accepts a null target.
        when (kind) {
            0 -> {
                (target as a0_2.a_2?)?.a()
            }

            1 -> {
                val holder = target as Y1_2
                holder.dismiss()
                holder.m.e()
            }

            else -> {
                val viewModel = target as ContentDetailViewModel
                val log = Timber.a
                log.m("ContentDetailPageViewModel")
                log.a(buildString {
                    append("invalidateContentGroupCache[")
                    append(viewModel.contentId)
                    append("]")
                })

                // Each loop retries compare-and-set until it wins, so the flag ends false and the
                // group ends null even when other writes race.
                while (true) {
                    val currentIsReady = viewModel.isContentGroupReady.value
                    if (viewModel.isContentGroupReady.compareAndSet(
                            currentIsReady as Boolean,
                            false
                        )
                    ) break
                }

                while (true) {
                    val currentState = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(
                            currentState,
                            currentState.copy(contentGroup = null)
                        )
                    ) break
                }
            }
        }
    }

}
