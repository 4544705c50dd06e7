package app.nintendo.model

/**
 * The outcome of starting the sign-in service when the app starts.
 */
sealed class AuthResult {
    /** The user is signed in to the service. */
    data object AuthSuccess : AuthResult()

    /** Signing in failed for a reason the app handles (see [app.nintendo.model.AuthError]). */
    data class AuthFailure(val error: app.nintendo.model.AuthError) : AuthResult() {
        /** The failure's reason, under the name the start checks read. */
        val reason: app.nintendo.model.AuthError get() = error
    }

    /** The service failed in a way the app can only report. */
    data object AuthError : AuthResult()

    /** The service can't run while the app is restricted in the background; a restart is needed. */
    data object AuthForegroundRestricted : AuthResult()

    /** The account has to be linked again; a restart is needed. */
    data object AuthSignInRequired : AuthResult()
}
