/*
 * Holds whether notifications are enabled at the device level.
 */
package app.notification

data class DeviceNotificationSetting(
    val enabled: Boolean,
)
