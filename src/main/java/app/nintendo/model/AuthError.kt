package app.nintendo.model

/**
 * Why signing in through the sign-in service failed, as the start of the app handles it: a network
 * error (retry), updated terms to accept (back to the intro), an account the app can't serve
 * (the unavailable screen), an account not linked, an invalid user of the service, or any other
 * error.
 */
enum class AuthError {
    NETWORK,
    EULA_UPDATED,
    INVALID_NA_USER,
    NPF_UNLINKED,
    INVALID_TA_USER,
    ERROR,
}
