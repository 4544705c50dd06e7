package app.calendar5

import app.nintendo.model.ErrorResponseException
import app.nintendo.model.StatusCodeException
import app.net.model.PostAuthRefreshRequest
import app.net.model.PostAuthRefreshResponse
import app.net.response.unwrap
import kotlinx.coroutines.flow.first

/**
 * Refreshes the access token using the stored refresh token and saves the new one.
 * Requests a re-login when the server answers with "RELOGIN_REQUIRED".
 */
internal suspend fun RetryAfterRelogin(
    repository: AuthRepository,
): String =
    try {
        val refreshToken = repository.tokenStore.getRefreshToken()
        val deviceAccountId = repository.tokenStore.appRepository.getUserStore().first()

        val response =
            repository.authApi.postAuthRefresh(
                language = repository.accountProvider.language,
                body =
                    PostAuthRefreshRequest(
                        refreshToken = refreshToken,
                        deviceAccountId = deviceAccountId,
                    ),
            )

        val authRefreshResponse: PostAuthRefreshResponse = unwrap(response) as PostAuthRefreshResponse

        // Only the access token is saved. The stored refresh token stays as it was.
        repository.tokenStore.saveAccessToken(authRefreshResponse.accessToken)
        authRefreshResponse.accessToken
    } catch (error: StatusCodeException) {
        // A refused refresh token (RELOGIN_REQUIRED, answered with 403) requests a relogin; any
        // other 403 is converted.
        if (error.serverError?.errorCode == "RELOGIN_REQUIRED") {
            repository.tokenStore.requestRelogin()
        } else if (error.statusCode == 403) {
            throw ErrorResponseException(error.serverError)
        }
        // After a relogin request the original error is still thrown, so the caller always sees
        // the failure.
        throw error
    }
