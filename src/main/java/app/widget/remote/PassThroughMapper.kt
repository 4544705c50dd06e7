package app.widget.remote

import Z1.c_2

/**
 * Returns the same instance, so later changes to it stay visible.
 */
object PassThroughMapper : (c_2) -> c_2 {
    override fun invoke(parameters: c_2): c_2 {
        return parameters
    }
}
