/*
 * Holds a url string together with a token string, compared by value.
 */
package navigation

data class TokenRequiredUrl(
    val url: String,
    val token: String,
)
