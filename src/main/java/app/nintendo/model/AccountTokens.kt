package app.nintendo.model

/**
 * The sign-in service's tokens that the backend login takes: the service user's id token and
 * device account, the account's id token, and whether the account had to be linked anew.
 */
data class AccountTokens(
    val idToken: String,
    val deviceAccountId: String,
    val nintendoAccountIdToken: String,
    val isNewlyLinked: Boolean,
)
