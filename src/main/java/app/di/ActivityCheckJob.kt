/*
 * Returns the route to redirect to, or null when every check passes, checking in order: auth
 * result, intro completion, token refresh, IP selection, then the user's favorite IP.
 */
package app.di

import app.nintendo.model.AuthResult
import app.nintendo.model.ErrorResponseException
import app.navigation.FavoriteIpSelectRoute
import app.navigation.IntroRoute
import app.navigation.IpSelectRoute
import app.navigation.UnavailableRoute
import com.jaldavan.aquavast.MainActivityViewModel

class ActivityCheckJob(
    private val authResult: AuthResult,
    private val viewModel: MainActivityViewModel,
) {
    suspend fun run(): Any? {
        if (authResult is AuthResult.AuthFailure) {
            // 失敗理由の 3 番目 (ordinal 2) のみ UnavailableRoute へ。
            return if (authResult.reason.ordinal != 2) IntroRoute else UnavailableRoute
        }
        if (!viewModel.introStateRepository.isIntroCompleted()) return IntroRoute

        // エラー時は UnavailableRoute へ。
        try {
            viewModel.tokenRepository.refreshToken()
        } catch (g: ErrorResponseException) {
            viewModel.errorHandler.handle(g)
            return UnavailableRoute
        }
        val user = viewModel.userStatusRepository.fetchUserStatus()
        val isIpSelected = viewModel.ipSelectionRepository.isIpSelected()

        // Example: an unselected IP gives IpSelectRoute even without a favorite; a selected IP
        // without one gives FavoriteIpSelectRoute.
        return when {
            !isIpSelected -> IpSelectRoute
            !user.hasFavoriteIp -> FavoriteIpSelectRoute
            else -> null
        }
    }
}
