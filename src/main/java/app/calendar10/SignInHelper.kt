package app.calendar10

import android.app.Activity
import app.data.AccountLogin
import app.calendar5.AccountService
import app.calendar5.AccountTokenFetcher
import app.calendar5.NpfAuthException
import app.model.AuthResult
import app.support.Adapter
import kotlinx.coroutines.withContext

class SignInHelper(
    private val container: Adapter,
    private val npfRepository: AccountService,
) {
    /**
     * Exceptions other than PendingException, such as cancel, propagate and skip the feed refresh.
     */
    suspend fun signIn(activity: Activity, showDialog: Boolean): AuthResult {
        // Both login paths run on container.target; the feed refresh then runs in the caller's
        // context.
        val result = try {
            withContext(container.target) {
                AccountLogin(activity, showDialog, container).run()
            }
        } catch (e: NpfAuthException.PendingException) {
            // 保留状態の場合は認証結果を別途取得する
            withContext(container.target) {
                AccountTokenFetcher(container).run()
            }
        }
        // 認証後は情報更新
        npfRepository.fetchFeed()
        return result
    }
}
