/*
 * A Glance Action that carries an ActionCallback class and its parameters.
 */
package app.widget.remote

import androidx.glance.action.Action
import Z1.f_2

class ActionCallbackConfig(
    val actionClass: Class<out ActionCallback>,
    val parameters: f_2,
) : Action
