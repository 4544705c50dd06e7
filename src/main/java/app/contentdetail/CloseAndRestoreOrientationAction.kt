/*
 * Acts as a close callback: if the visible state reads true, it first restores screen orientation
 * through the setter and callback, then calls onClose in either case.
 */
package app.contentdetail

import androidx.compose.runtime.State

internal class CloseAndRestoreOrientationAction(
    val onClose: () -> Unit,
    val visibleState: State<Boolean>,
    val orientationState: StateSetter,
    val onOrientationChange: (Int, Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (readBoolean(visibleState)) {
            restoreScreenOrientation(
                orientationState,
                onOrientationChange,
                true,
            )
        }

        onClose()
    }
}
