package app.widget

import app.notify2.NotificationNavigator

/**
 * Lets widget actions get the NotificationNavigator through this interface alone.
 */
interface ErrorStateSource {
    fun getNotificationNavigator(): NotificationNavigator
}
