/*
 * A stateless Action, taken by CheckedStateAdapter as its options.
 */
package app.widget.remote

import androidx.glance.action.Action

class ActionOptions : Action
