package app.nintendo.model

/** The device's signed-in SDK user and its Nintendo Account, if one is linked. */
data class BaasUserData(
    val userId: String,
    val deviceAccount: String?,
    val nintendoAccount: NintendoAccount2?,
)
