/*
 * Two sign-in outcomes: Success carries the login result, and Cancel carries nothing.
 */
package app.calendar10

import app.nintendo.model.LoginResult

sealed class SignInResult {
    data class Success(val authResult: LoginResult) : SignInResult()
    data object Cancel : SignInResult()
}
