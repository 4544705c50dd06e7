package app.nintendo.model

/**
 * What a Nintendo Account login gives for the backend login: the SDK user's id token and device
 * account, the Nintendo Account's id token, and whether the account was newly linked.
 */
data class LoginResult(
    val idToken: String,
    val deviceAccount: String,
    val nintendoAccountIdToken: String,
    val isNewlyLinked: Boolean,
)
