package app.nintendo.model

/**
 * What a Nintendo Account login gives for the backend login (LoginFlow): [token] is the SDK user's
 * id token, [userId] the SDK's device account id, [code] the Nintendo Account's id token, and
 * [isNewlyLinked] tells whether the account was linked to this device's user just now.
 */
data class LoginResult(
    val token: String,
    val userId: String,
    val code: String,
    val isNewlyLinked: Boolean,
)
