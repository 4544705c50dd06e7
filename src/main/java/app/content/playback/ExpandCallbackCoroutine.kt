/*
 * Builds a suspend block that reports the current zoom state to the optional icon callback, but
 * only when shouldExpand is set.
 */
package app.content.playback

import kotlinx.coroutines.CoroutineScope

fun ExpandCallbackCoroutine(
    shouldExpand: Boolean,
    onIconClicked: ((Boolean) -> Unit)?,
    contentState: TransformState
): suspend CoroutineScope.() -> Unit = {
    if (shouldExpand) {
        onIconClicked?.invoke(contentState.isZoomed())
    }
}
