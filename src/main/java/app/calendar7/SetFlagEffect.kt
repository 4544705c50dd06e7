package app.calendar7

/**
 * Suspending call that passes the flag straight to controller.a and returns.
 */
internal suspend fun SetFlagEffect(controller: E1.X_2, flag: Boolean) {
    controller.a(flag)
}
