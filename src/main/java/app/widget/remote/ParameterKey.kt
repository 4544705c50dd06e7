/*
 * Sealed Glance Action type; the Bool, Int and Long key classes implement it.
 */
package app.widget.remote

import androidx.glance.action.Action

sealed interface ParameterKey : Action
