/*
 * Signs in on the injected dispatcher and falls back to a token fetch when the login reports a
 * pending state. The feed is refreshed on both paths before the login result is returned.
 */
package app.calendar10

import android.app.Activity
import app.calendar5.NintendoAccountLogin
import repository.NpfRepository
import app.calendar5.AccountTokenFetcher
import app.calendar5.NpfAuthException
import app.nintendo.model.LoginResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SignInHelper(
    private val container: CoroutineDispatcher,
    private val npfRepository: NpfRepository,
) {
    suspend fun signIn(activity: Activity, showDialog: Boolean): LoginResult {
        // Only Pending is caught here. Cancel and other failures leave signIn without reaching
        // fetchFeed, and SignInCoroutine maps Cancel to a result.
        val result = try {
            withContext(container) {
                NintendoAccountLogin(activity, showDialog, container).run(this)
            }
        } catch (e: NpfAuthException.Pending) {
            // 保留状態の場合は認証結果を別途取得する
            withContext(container) {
                AccountTokenFetcher(container).fetch()
            }
        }
        // 認証後は情報更新
        npfRepository.fetchFeed()
        return result
    }
}
