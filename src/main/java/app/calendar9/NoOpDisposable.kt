package app.calendar9

import androidx.compose.runtime.DisposableEffectResult

// Implementation whose callback does nothing.
class NoOpDisposable : DisposableEffectResult {
    /**
     * Left empty, so any number of calls has no effect.
     */
    override fun dispose() {}
}
