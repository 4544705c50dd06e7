/*
 * Parameter mapper that hands back the same ActionParameters object, not a copy.
 */
package app.widget.remote

import androidx.glance.action.ActionParameters

object PassThroughMapper : (ActionParameters) -> ActionParameters {
    override fun invoke(parameters: ActionParameters): ActionParameters {
        return parameters
    }
}
