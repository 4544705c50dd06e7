package app.datewidget

import app.notify2.NotificationNavigator

/**
 * The date widget's login button: opens the app (MainActivity without a deep link) so the user can
 * sign in and pick an IP skin.
 */
internal class MonthBuilder(
    private val imageLoader: NotificationNavigator,
) : () -> Unit {
    override fun invoke() {
        imageLoader.openFromWidget()
    }
}
