/*
 * Composable body for a page-selection sheet that draws PageSelectionSheet.Sheet only while the
 * detail state's viewer status is Active, and emits nothing otherwise. Two callbacks are
 * remembered in their own replace groups. They are then passed to the sheet with the stored tick
 * flag and dismiss callback.
 */
package app.contentdetail

import androidx.compose.runtime.Composer
import app.common.StateSheetErrorAction
import app.content.model.ViewerInfo
import app.content.playback.PageSelectionSheet
import app.content.playback.StateSheetTickAction

class StateSheetContent(
    val state: DetailState,
    val onTick: Boolean,
    val onDismiss: () -> Unit,
    val onError: (Long) -> Unit,
    val hasEntries: (Throwable) -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // Only the two low bits of p2 matter here; the body runs unless they equal 2 and the
        // composer can skip. For example, p2 of 2 with skipping on jumps to the group end.
        if ((p2 and 3) != 2 || !composer.skipping) {
            val viewer = state
            val viewerState = viewer.viewerState
            // A null viewerState makes the ?. yield null, which fails the is-check, so it is
            // handled like any non-Active status: nothing is drawn.
            if (viewerState?.status is ViewerInfo.Status.Active) {
                composer.startReplaceGroup(523746643)
                // The tick action is rebuilt when onError changes or a different DetailState
                // instance arrives; changedInstance compares by identity, so a new but equal state
                // also rebuilds it.
                val tickInvalid = composer.changed(onError) or composer.changedInstance(viewer)
                var onDismissAction = composer.rememberedValue()
                if (tickInvalid || onDismissAction === Composer.Empty) {
                    onDismissAction = StateSheetTickAction(1, onError, viewer)
                    composer.updateRememberedValue(onDismissAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(523749803)
                // The error action depends only on hasEntries, so it is kept across state changes
                // and rebuilt only when that callback changes.
                val errorInvalid = composer.changed(hasEntries)
                var onErrorAction = composer.rememberedValue()
                if (errorInvalid || onErrorAction === Composer.Empty) {
                    onErrorAction = StateSheetErrorAction(3, hasEntries)
                    composer.updateRememberedValue(onErrorAction)
                }
                composer.endReplaceGroup()
                // The casts rely on each remembered slot holding the action built just above it;
                // the final 0 passes no change information to the sheet.
                PageSelectionSheet.Sheet(
                    viewerState,
                    onTick,
                    onDismiss,
                    onDismissAction as Function1<Long, Unit>,
                    onErrorAction as Function1<Throwable, Unit>,
                    composer,
                    0
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
