package app.nintendo.model

/**
 * Why signing in through the SDK failed. The order matters: ActivityCheckJob sends only the third
 * reason (INVALID_NA_USER) to the unavailable screen.
 */
enum class AuthError {
    NETWORK,
    EULA_UPDATED,
    INVALID_NA_USER,
    NPF_UNLINKED,
    INVALID_TA_USER,
    ERROR,
}
