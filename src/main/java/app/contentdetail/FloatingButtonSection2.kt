/*
 * Composable body for the floating button area. It reads the loading and report flags from the
 * model and remembers a dismiss callback. It then passes these, with the caller's modifier, to
 * FloatingButtonSection.Content.
 */
package app.contentdetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class FloatingButtonSection2(
    val state: PlayableContentUiModel,
    val sheetState: MutableState<MovieSectionStatus>,
    val session: StateSetter,
    val onSelect: (Int, Boolean) -> Unit,
    val onFabClick: () -> Unit,
    val onToggle: (Boolean) -> Unit,
    val onAction: () -> Unit
) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(floatingButtonSectionModifier: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 1-2 of changed describe the modifier; if the caller left them unset, ask the
        // composer and record 4 for changed or 2 for same.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(floatingButtonSectionModifier)) 4 else 2
        }
        // Skip only when the masked bits equal 18 and skipping is allowed, e.g. dirty 18 skips
        // while 20 (modifier changed) gives 16 and recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val isLoading = state.isLoading()
            val hasReport = state.hasReport()
            composer.startReplaceGroup(1440308566)
            // The remembered dismiss callback is rebuilt only when the sheet state, session,
            // select callback or fab callback changes, or when the slot is still empty on first
            // composition; otherwise Content receives the same instance.
            val invalid = composer.changed(sheetState) or composer.changed(session) or
                composer.changed(onSelect) or composer.changed(onFabClick)
            var onDismiss = composer.rememberedValue()
            if (invalid || onDismiss === Composer.Empty) {
                onDismiss = FloatingButtonSectionAction(onFabClick, sheetState, session, onSelect)
                composer.updateRememberedValue(onDismiss)
            }
            composer.endReplaceGroup()
            // The modifier's change bits are shifted left by 12 into bits 13-15 (mask 0xe000), the
            // slot of Content's fifth argument, where the modifier sits.
            FloatingButtonSection.Content(
                isLoading,
                onDismiss as () -> Unit,
                onToggle,
                onAction,
                floatingButtonSectionModifier,
                false,
                hasReport,
                composer,
                (dirty shl 12) and 0xe000,
                32
            )
        }
    }
}
