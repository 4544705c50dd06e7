package app.nintendo.model

/**
 * The sign-in service's user: its id, the device account, and the account signed in with, if
 * any.
 */
data class BaasUserData(
    val userId: String,
    val deviceAccount: String?,
    val nintendoAccount: NintendoAccount2?,
)
