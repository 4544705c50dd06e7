package app.notification.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.nav.result.EmptyNavigationResult
import app.navigation.NavigationResultHandler

@Composable
fun SettingsScreenContent(
    entry: NavBackStackEntry,
    navigationResultHandler: NavigationResultHandler<EmptyNavigationResult>,
    playerControls: NavController,
) {
    NotificationSettingLoadingInit(
        null,
        onBack = remember(navigationResultHandler, playerControls) {
            {
                navigationResultHandler.setResultAndNavigateBack(
                    EmptyNavigationResult.Notification(
                        Unit,
                    ),
                    playerControls,
                )
            }
        },
    )
}
