/*
 * A function object that, when invoked, writes its fixed FavoriteIp into the shared state, making
 * it the current selection.
 */
package app.content.playback

import androidx.compose.runtime.MutableState
import app.nintendo.model.FavoriteIp

class SetCurrentContentAction(
    private val content: FavoriteIp,
    private val contentState: MutableState<FavoriteIp?>
) : () -> Unit {
    override fun invoke() {
        contentState.value = content
    }
}
