/*
 * Receives push messages and new push tokens for the app. onMessageReceived turns the message's
 * data map into a NotificationTrigger. It then either shows a notification through the
 * dispatcher's settings publisher, with a tap intent from its navigation context, or starts the
 * dispatcher's alarm repository for the daily trigger. onNewToken uploads the token for the
 * logged-in account in a background coroutine. The service owns an IO scope backed by a
 * SupervisorJob, which onDestroy cancels.
 */
package com.jaldavan.aquavast.platform.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.crashlytics.Crashlytics
import dagger.hilt.android.AndroidEntryPoint
import tracking.EventSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import notification.NotificationDispatcher
import notification.NotificationNavigation
import notification.NotificationTrigger
import app.notify.NotificationAudience
import app.notify.NotificationId
import app.notify.NotificationParams
import repository.NpfRepository
import app.calendar5.PushTokenSync
import app.session.SessionRepository
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Service to handle push notification messages, and a new FCM token.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class PushMessagingService : Hilt_PushMessagingService() {
    @Inject
    lateinit var fcmTokenRepository: PushTokenSync

    @Inject
    lateinit var notificationSettings: NpfRepository

    @Inject
    lateinit var crashlytics: Crashlytics

    @Inject
    lateinit var sessionRepository: SessionRepository

    @Inject
    lateinit var pushMessagingController: NotificationDispatcher

    /**
     * A supervisor job, so one failed child does not cancel the scope's other children.
     */
    private val job = SupervisorJob()

    private val scope =
        CoroutineScope(Dispatchers.IO + job)

    override fun onMessageReceived(message: RemoteMessage) {
        val controller = pushMessagingController
        val data = message.data
        // Parse failures go to the dispatcher's crash reporter, not to the injected crashlytics
        // field.
        val crashReporter = controller.crashlytics
        // Malformed payloads are reported and treated as unsupported.
        val pushMessage = try {
            // Personal and pickup types need title, body and push_notification_id; a missing key
            // throws from !!, and the message becomes Unknown, as does any unrecognised or absent
            // type.
            when (data["type"]) {
                "personal" -> NotificationTrigger.Personal(
                    data["title"]!!,
                    data["body"]!!,
                    data["push_notification_id"]!!,
                    NotificationNavigation.NavigationParser.parse(data),
                )
                "pickup" -> NotificationTrigger.PickUpNews(
                    data["title"]!!,
                    data["body"]!!,
                    data["push_notification_id"]!!,
                    NotificationNavigation.NavigationParser.parse(data),
                )
                "daily_notification_trigger" -> NotificationTrigger.DailyNotificationTrigger
                else -> NotificationTrigger.Unknown
            }
        } catch (e: Throwable) {
            Timber.e(e)
            crashReporter.recordException(e)
            NotificationTrigger.Unknown
        }
        val notifier = controller.config
        val publisher = notifier.settings
        val navigator = notifier.navigationContext
        when (pushMessage) {
            is NotificationTrigger.PickUpNews -> {
                // The payload id is wrapped in the PickUpNews NotificationId variant, and the tap
                // intent is built from the parsed navigation's URI, tagged as coming from a
                // notification.
                val notificationId = NotificationId.PickUpNews(pushMessage.notificationId)
                val pendingIntent = navigator.buildPendingIntent(
                    pushMessage.navigationType.toUri(navigator),
                    EventSource.NOTIFICATION,
                )
                publisher.showNotification(
                    NotificationParams(
                        pushMessage.title,
                        pushMessage.body,
                        pushMessage.audience,
                        notificationId,
                        pendingIntent,
                        null,
                    )
                )
            }
            is NotificationTrigger.Personal -> {
                val notificationId = NotificationId.Personal(pushMessage.notificationId)
                val pendingIntent = navigator.buildPendingIntent(
                    pushMessage.navigationType.toUri(navigator),
                    EventSource.NOTIFICATION,
                )
                // Pickup news carries its own audience, but personal messages are always shown
                // with audience ALL; the last parameter is null in both branches.
                publisher.showNotification(
                    NotificationParams(
                        pushMessage.title,
                        pushMessage.body,
                        NotificationAudience.ALL,
                        notificationId,
                        pendingIntent,
                        null,
                    )
                )
            }
            is NotificationTrigger.DailyNotificationTrigger -> controller.notificationAlarmRepository.onStart()
            // Unknown triggers, including payloads that failed to parse, show nothing.
            NotificationTrigger.Unknown -> Unit
        }
    }

    override fun onNewToken(token: String) {
        // This returns at once, and the upload runs on the service scope's dispatcher, outside its job.
        scope.launch(NonCancellable) {
            try {
                // When no session is logged in, the token is dropped here without an upload.
                if (sessionRepository.isLoggedIn()) {
                    // Only the first value emitted by the user store flow is used as the account
                    // id.
                    val uid = sessionRepository.appRepository.getUserStore().first()
                    fcmTokenRepository.updateLanguage(token = token, accountId = uid)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it is not recorded as a crash.
                throw e
            } catch (e: Throwable) {
                // Any other failure, whether from the session check, the user store or the upload,
                // is recorded and swallowed.
                crashlytics.recordException(e)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the service job; token uploads run outside it and complete.
        job.cancel()
    }
}
