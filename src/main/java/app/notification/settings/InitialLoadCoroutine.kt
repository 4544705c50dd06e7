/*
 * Awaits the repository's prefetch once and returns nothing else.
 */
package app.notification.settings

suspend fun NotificationSettingViewModel.initialLoadCoroutine() {
    notificationSettingRepository.prefetch()
}
