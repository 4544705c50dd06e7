package app.nintendo.model

/**
 * What an account login through the sign-in service gives: the service user's id token and device
 * account, the account's id token, and whether the account had to be linked anew.
 */
data class LoginResult(
    val idToken: String,
    val deviceAccountId: String,
    val nintendoAccountIdToken: String,
    val isNewlyLinked: Boolean,
)
