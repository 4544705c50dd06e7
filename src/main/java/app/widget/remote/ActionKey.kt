package app.widget.remote

import Z1.a_2

/**
 * Sealed, so implementations must share this module and package.
 */
sealed interface ActionKey : a_2
