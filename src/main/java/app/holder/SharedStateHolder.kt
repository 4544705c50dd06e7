package app.holder

import androidx.compose.runtime.StaticProvidableCompositionLocal

object SharedStateHolder {

    /**
     * The initializer always returns null, so the held value is null.
     */
    val lazyNull = StaticProvidableCompositionLocal { null }
}
