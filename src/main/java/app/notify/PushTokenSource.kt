package app.notify

/** Where the device's push-messaging token comes from. */
interface PushTokenSource {
    /** The current push token of this app instance, fetched anew when there is none. */
    suspend fun getToken(): String

    /** Deletes the token, so this app instance gets no more push messages until a new one. */
    suspend fun deleteToken()
}
