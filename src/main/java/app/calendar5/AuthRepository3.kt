/*
 * Fetches authentication data from the server through AuthApi on the injected dispatcher, and
 * always sends the resolved device language. It can fetch a one-time web token for a given account
 * or a help-page token response.
 */
package app.calendar5

import app.api.AuthApi
import app.mapper2.unwrap
import app.nintendo.model.AuthToken
import app.net.model.FastlyTokenResponse
import app.net.model.PostAuthWebOnetimeTokenRequest
import app.net.model.PostAuthWebOnetimeTokenResponse
import environment.AndroidLocaleResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Web 用のワンタイムトークンをサーバーから取得するリポジトリ。
 */
class AuthRepository3(
    private val dispatcher: CoroutineDispatcher,
    private val authApi: AuthApi,
    private val languageProvider: AndroidLocaleResolver,
) : TokenFetcher {
    /**
     * [nintendoAccount] を送ってワンタイムトークンを要求し、
     * 結果を [AuthToken] に変換して返す。
     */
    override suspend fun fetchToken(
        nintendoAccount: String,
    ): AuthToken = withContext(dispatcher) {
        // Only the language and the request body are set; the six nulls leave the other request
        // parameters unset.
        var accessToken: PostAuthWebOnetimeTokenResponse = authApi.requestToken(
            languageProvider.language,
            null,
            null,
            null,
            null,
            null,
            null,
            PostAuthWebOnetimeTokenRequest(nintendoAccount),
        ).unwrap()
        // Only authOnetimeToken is kept from the response; all other response fields are dropped.
        AuthToken(accessToken.authOnetimeToken)
    }

    /** The help pages' addresses and the token they are opened with. */
    suspend fun fetchHelpPages(): FastlyTokenResponse = withContext(dispatcher) {
        authApi.getFastlyToken(languageProvider.language).unwrap()
    }
}
