/*
 * Typed Boolean parameter key named android.widget.extra.CHECKED, which CheckedStateAdapter sets
 * to true.
 */
package app.widget.remote

import androidx.glance.action.ActionParameters

object CheckedExtraKey {
    val CHECKED = ActionParameters.Key<Boolean>("android.widget.extra.CHECKED")
}
