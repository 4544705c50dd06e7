package app.feed

import androidx.navigation.NavController
import app.calendar9.navigateToNotificationTop

/**
 * navigateNotificationSettings bound to [navController]: opens the notification settings top. The
 * graph's screens (the content detail, the web view) call it from their "notification settings"
 * links. (The tree's JsBridgeActionRef kind 6 did this too; its other kinds belong to another
 * version's view models.)
 */
class NotificationSettingsFunctionRef(private val navController: NavController) : () -> Unit {
    override fun invoke() = navController.navigateToNotificationTop()
}
