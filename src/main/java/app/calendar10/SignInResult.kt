package app.calendar10

import app.model.AuthResult

/**
 * Cancel carries no AuthResult; only Success holds one.
 */
sealed class SignInResult {
    data class Success(val authResult: AuthResult) : SignInResult()
    data object Cancel : SignInResult()
}
