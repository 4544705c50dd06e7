/*
 * Wraps toggleOverlayVisibility as a no-argument callable reference that the viewer top bar uses
 * as its overlay toggle. It reads the current MagazineSectionUiModel from isControlsVisible.
 */
package app.contentdetail

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.contentdetail.ContentDetailPageUiModel.MagazineSectionUiModel
import java.time.Instant
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

class MagazineToggleOverlayRef(
    val onControlsVisibilityChanged: (Boolean) -> Unit,
    val controlsVisibilityTimeState: MutableLongState,
    val isControlsVisible: MutableState<*>
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "toggleOverlayVisibility",
    "ContentDetailMagazineSection\$toggleOverlayVisibility(Landroidx/compose/runtime/State;Lkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableLongState;)V",
    0
), Function0<Unit> {
    override fun invoke() {
        // A hidden overlay is shown by writing the current epoch millisecond into
        // controlsVisibilityTimeState. A visible one is hidden by calling the callback with false.
        // The cast throws if the state holds any other type.
        if (!(isControlsVisible.value as MagazineSectionUiModel).isOverlayVisible) {
            controlsVisibilityTimeState.longValue = Instant.now().toEpochMilli()
        } else {
            onControlsVisibilityChanged.invoke(false)
        }
    }
}
