/*
 * A LifecycleOwner that also exposes its StateRegistry for saved state.
 */
package app.state

import androidx.lifecycle.LifecycleOwner

public interface SavedStateOwner : LifecycleOwner {
    public fun getSavedStateRegistry(): StateRegistry
}
