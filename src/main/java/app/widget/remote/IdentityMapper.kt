package app.widget.remote

import Z1.c_2

/**
 * Returns its argument unchanged; no copy of the parameters is made.
 */
object IdentityMapper : (c_2) -> c_2 {

    override fun invoke(parameters: c_2): c_2 {
        return parameters
    }

}
