package app.config

/**
 * Seals values the app keeps on the device (the backend's tokens) so they are stored encrypted,
 * and opens them again.
 */
interface ConfigSource {
    fun encrypt(plainText: String): String

    fun decrypt(cipherText: String): String
}
