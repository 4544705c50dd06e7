package app.widget.remote

import Z1.a_2
import Z1.f_2

/**
 * Pairs the callback class to run with the parameters it receives.
 */
class ActionCallbackConfig(
    val actionClass: Class<out ActionCallback>,
    val parameters: f_2,
) : a_2
