package app.model

/** The backend's answer to a login: its user id and the tokens LoginFlow stores. */
data class LoginSession(
    val userId: String,
    val accessToken: String,
    val refreshToken: String,
)
