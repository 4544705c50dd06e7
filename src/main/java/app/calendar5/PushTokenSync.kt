/*
 * Sends this device's push token, together with the current locale language, to the users API, and
 * can also delete the token at the push token source. syncPushToken fetches the token and passes
 * it to updateLanguage, which makes the request on the injected dispatcher and passes the response
 * through checkSuccess. Both public entry points rethrow cancellation, but they report every other
 * failure to crashlytics without rethrowing, so their callers never see those errors.
 */
package app.calendar5

import environment.AndroidLocaleResolver
import timber.log.Timber
import app.mapper2.checkSuccess
import app.api.UsersApi
import app.net.model.PostPushToken
import app.notify.PushTokenSource
import app.crashlytics.Crashlytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class PushTokenSync(
    private val usersApi: UsersApi,
    private val localeResolver: AndroidLocaleResolver,
    internal val firebaseMessagingClient: PushTokenSource,
    internal val crashlytics: Crashlytics,
    internal val applicationCoroutineScope: CoroutineScope,
    private val context: CoroutineDispatcher,
) {
    /**
     * Deletion failures are only reported, so a caller cannot tell whether the token was removed.
     */
    suspend fun deletePushToken() {
        try {
            firebaseMessagingClient.deleteToken()
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            crashlytics.recordException(cause)
        }
    }

    suspend fun syncPushToken(accountId: String?) {
        try {
            val token = firebaseMessagingClient.getToken()
            // Runs even when accountId is null; the null then goes to the API as an empty
            // deviceAccountId.
            updateLanguage(token, accountId)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            // The failure is both written to the debug log and reported to crashlytics.
            Timber.d(cause)
            crashlytics.recordException(cause)
        }
    }

    suspend fun updateLanguage(
        token: String,
        accountId: String?,
    ) = withContext(context) {
        // The language is read from the resolver on every call, so the API receives the locale
        // current at send time.
        usersApi.updateUserLanguage(
            language = localeResolver.language,
            null,
            null,
            null,
            null,
            null,
            null,
            postPushToken = PostPushToken(
                deviceAccountId = accountId.orEmpty(),
                token = token,
            ),
        )
            .checkSuccess()
    }
}
