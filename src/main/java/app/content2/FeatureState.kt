/*
 * Models a feature as off, on with no end, or on until an expiry instant, so callers can just read
 * isEnabled.
 */
package app.content2

import java.time.Instant

sealed interface FeatureState {
    val isEnabled: Boolean

    data object Disabled : FeatureState {
        override val isEnabled = false
        override fun toString(): String = "Disabled"
    }

    data object PermanentlyEnabled : FeatureState {
        override val isEnabled = true
        override fun toString(): String = "PermanentlyEnabled"
    }

    /**
     * isEnabled stays true even after expiresAt has passed, because nothing here checks the
     * expiry.
     */
    data class TemporaryEnabled(val expiresAt: Instant) : FeatureState {
        override val isEnabled = true
    }
}
