package app.calendar5

import app.nintendo.model.LoginResult as AccountTokens
import kotlinx.coroutines.CoroutineDispatcher
import com.jaldavan.npf.sdk.NPFError
import com.jaldavan.npf.sdk.NPFException
import com.jaldavan.npf.sdk.NPFSDKNative
import kotlinx.coroutines.withContext

/**
 * 保留中の切り替え可能なニンテンドーアカウントの認可を再開し、
 * BaaS ユーザーとニンテンドーアカウントのトークンをまとめて返す。
 *
 * SDK から返されたエラーは [NpfAuthException] に変換して投げる。
 *
 * @param device Holds the dispatcher on which the follow-up work runs.
 */
class AccountTokenFetcher(private val device: CoroutineDispatcher) {

    /**
     * 保留中の認可を再開し、取得したトークンを [AccountTokens] として返す。
     */
    suspend fun fetch(): AccountTokens {
        // This is captured before resuming. The BaaS tokens returned below are read again
        // after the resume, so they belong to the resumed account.
        val baasUserBeforeResume = NPFSDKNative.getCurrentBaasUser()
        val nintendoAccount = try {
            NPFSDKNative
                .getNintendoAccountService()
                .retryPendingAuthorizationBySwitchableNintendoAccount()
        } catch (e: NPFException) {
            // Only these three SDK error types get their own exception. Every other error type is
            // wrapped.
            throw when (e.errorType) {
                NPFError.ErrorType.USER_CANCEL -> NpfAuthException.Cancel
                NPFError.ErrorType.NETWORK_ERROR -> NpfAuthException.Network
                NPFError.ErrorType.INVALID_NA_USER -> NpfAuthException.InvalidNAUser
                else -> NpfAuthException.WrappedAuthException(e)
            }
        } catch (e: Throwable) {
            // Non-SDK failures are wrapped too, so callers only ever see NpfAuthException from
            // this call.
            throw NpfAuthException.WrappedAuthException(e)
        }

        val friendServiceTokenRefreshSuccess = withContext(
            device,
        ) { NintendoAccountSwitchCoroutine(nintendoAccount).run() }
        val baasUserAfterResume = NPFSDKNative.getCurrentBaasUser()
        // Each !! throws NullPointerException if that token is missing.
        return AccountTokens(
            baasUserAfterResume.idToken!!,
            baasUserAfterResume.deviceAccount!!,
            nintendoAccount.idToken!!,
            friendServiceTokenRefreshSuccess,
        )
    }
}
