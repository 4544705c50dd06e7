/*
 * Implements PushTokenSource on Firebase Cloud Messaging, suspending on each library task until it
 * completes.
 */
package app.notify

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/** The push token of Firebase Cloud Messaging. */
class DefaultPushTokenSource : PushTokenSource {
    override suspend fun getToken(): String = FirebaseMessaging.getInstance().token.await()

    override suspend fun deleteToken() {
        // A failed deletion surfaces as an exception thrown from await.
        FirebaseMessaging.getInstance().deleteToken().await()
    }
}
