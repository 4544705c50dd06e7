/*
 * Signs a user in with a token, code and user id, then saves the returned tokens and the user id
 * in the session store. It returns a session built from the response.
 */
package app.calendar5

import app.net.response.unwrap
import app.net.model.PostAuthLoginRequest
import app.net.model.PostAuthLoginResponse
import app.nintendo.model.LoginResult as LoginCredentials
import app.model.LoginSession
import app.nintendo.model.ErrorResponseException
import app.nintendo.model.StatusCodeException

internal suspend fun LoginFlow(
    repository: AuthRepository,
    request: LoginCredentials,
): LoginSession =
    try {
        val response =
            repository.authApi.postAuthLogin(
                language = repository.accountProvider.language,
                body =
                    PostAuthLoginRequest(
                        request.token,
                        request.code,
                        request.userId,
                    ),
            )

        val loginResponse: PostAuthLoginResponse = unwrap(response) as PostAuthLoginResponse

        // The session is built before anything is saved, so if a save throws, no session is
        // returned and earlier saves stay in place.
        val session = LoginSession(loginResponse.userId, loginResponse.accessToken, loginResponse.refreshToken)
        repository.tokenStore.saveAccessToken(loginResponse.accessToken)
        repository.tokenStore.saveRefreshToken(session.refreshToken)
        // The label stored is the user id from the request, not the one in the response.
        repository.tokenStore.appRepository.saveLabel(request.userId)
        session
    } catch (error: StatusCodeException) {
        // A 403 is rethrown as ErrorResponseException carrying the server's error body. Any other
        // status propagates unchanged.
        if (error.statusCode == 403) throw ErrorResponseException(error.serverError)
        throw error
    }
