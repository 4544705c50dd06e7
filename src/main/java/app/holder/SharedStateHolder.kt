package app.holder

import d0.k1_2

object SharedStateHolder {

    /**
     * The initializer always returns null, so the held value is null.
     */
    val lazyNull = k1_2 { null }
}
