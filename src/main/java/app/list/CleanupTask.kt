/*
 * Dispose callback whose work depends on kind. Kind 0 removes the player lifecycle observer from
 * its owner and releases the controller's player. Any other kind tells the dialog navigator that
 * the entry's transition completed and removes that entry from the state list. The untyped fields
 * are cast per kind, so callers must pass matching objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.list

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.favorites.ui.PlayerLifecycleObserver

class CleanupTask(
    val owner: Any,
    val listener: Any,
    val cache: Any,
    val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                (owner as LifecycleOwner).lifecycle.removeObserver(listener as PlayerLifecycleObserver)
                (cache as PlaybackController).player.release()
            }
            else -> {
                val entry = listener as NavBackStackEntry
                (owner as DialogNavigator).onTransitionComplete(entry)
                (cache as SnapshotStateList<NavBackStackEntry>).remove(entry)
            }
        }
    }
}
