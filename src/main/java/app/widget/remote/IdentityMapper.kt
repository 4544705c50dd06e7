/*
 * Parameter mapper that returns the very same ActionParameters object it receives.
 */
package app.widget.remote

import androidx.glance.action.ActionParameters

object IdentityMapper : (ActionParameters) -> ActionParameters {

    override fun invoke(parameters: ActionParameters): ActionParameters {
        return parameters
    }

}
