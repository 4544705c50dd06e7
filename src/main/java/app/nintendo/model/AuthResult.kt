package app.nintendo.model

/** The outcome of starting the sign-in SDK or signing in again. */
sealed class AuthResult {
    /** Signed in as [user]. */
    data class AuthSuccess(val user: BaasUserData) : AuthResult()

    /** Signing in failed for [error]. */
    data class AuthFailure(val error: app.nintendo.model.AuthError) : AuthResult() {
        val reason: app.nintendo.model.AuthError
            get() = error
    }

    /** Signing in failed in a way that has no [app.nintendo.model.AuthError] reason. */
    data object AuthError : AuthResult()

    /** The SDK may not sign in while the app is restricted in the foreground. */
    data object AuthForegroundRestricted : AuthResult()

    /** The user has to sign in (link a Nintendo Account) again. */
    data object AuthSignInRequired : AuthResult()
}
