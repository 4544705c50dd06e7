package app.calendar9

import androidx.navigation.NavHostController

/**
 * The calendar detail sheet's callbacks that only navigate; kind 0 asks for notifications by
 * opening the notification settings ("notification_setting_top" in AppNavGraph).
 */
class CalendarDetailCallback(
    private val navController: NavHostController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> navController.navigate("notification_setting_top")
        }
    }
}
