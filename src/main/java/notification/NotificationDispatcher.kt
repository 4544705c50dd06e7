package notification

import app.crashlytics.Crashlytics
import app.calendar5.ForecastCallback

/**
 * @property notificationAlarmRepository 通知アラームのリポジトリ。
 * @property config このモジュールの設定を保持する。
 */
class NotificationDispatcher(
    val config: NotificationConfig,
    val notificationAlarmRepository: ForecastCallback,
    val crashlytics: Crashlytics,
)
