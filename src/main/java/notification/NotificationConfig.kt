/*
 * Bundles a NotificationPublisher and a NotificationNavigator into one constructor-supplied
 * holder.
 */
package notification

import app.notify2.NotificationNavigator
import app.notify.NotificationPublisher

class NotificationConfig(
    val settings: NotificationPublisher,
    val navigationContext: NotificationNavigator,
)
