/*
 * Decides whether the daily notification introduction should show. It is true only when the screen
 * is not refreshing and notifications are either disallowed, missing, disabled, or turned off in
 * their setting.
 */
package app.feed

import app.notification.NotificationState

fun updateState(
    state: HomeViewModel.FeedUiState,
    notificationState: NotificationState?,
    isRefreshing: Boolean
): HomeViewModel.FeedUiState {
    val isEmpty =
        (!state.isNotificationAllowed || notificationState == null || !notificationState.isEnabled ||
                !notificationState.setting.isEnabled) &&
                !isRefreshing
    return state.copy(
        shouldShowDailyNotificationIntroduction = isEmpty
    )
}
