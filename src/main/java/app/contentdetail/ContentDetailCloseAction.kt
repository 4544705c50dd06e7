/*
 * Acts as a zero-argument callable that calls restoreScreenOrientation when needed and then
 * onDismiss. It also extends FunctionReferenceImpl with arity 0, a name and a JVM signature
 * string, so it carries reference metadata for closeAndRestoreScreenOrientation.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/** Wraps `closeAndRestoreScreenOrientation` so it can be passed as a function reference. */
class ContentDetailCloseAction(
    private val onDismiss: () -> Unit,
    private val visibilityState: MutableState<Boolean>,
    private val playerController: StateSetter,
    private val onOrientationRequest: (orientation: Int, lockOrientation: Boolean) -> Unit,
) : () -> Unit,
    FunctionReferenceImpl(
        0,
        Intrinsics.Kotlin::class.java,
        "closeAndRestoreScreenOrientation",
        "ContentDetailStillImageSection\$closeAndRestoreScreenOrientation(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/State;Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function2;)V",
        0,
    ) {
    override fun invoke() {
        // Orientation is restored only when isScreenOrientationChanged reports true for
        // visibilityState, and true is passed as the last argument.
        if (isScreenOrientationChanged(visibilityState)) {
            restoreScreenOrientation(playerController, onOrientationRequest, true)
        }
        // onDismiss runs last, after any restore.
        onDismiss()
    }
}
