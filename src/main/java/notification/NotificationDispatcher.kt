package notification

import O8.a_2
import app.calendar5.ForecastCallback

/**
 * @property notificationAlarmRepository 通知アラームのリポジトリ。
 * @property config このモジュールの設定を保持する。
 */
class NotificationDispatcher(
    val config: NotificationConfig,
    val notificationAlarmRepository: ForecastCallback,
    val crashlytics: a_2,
)
