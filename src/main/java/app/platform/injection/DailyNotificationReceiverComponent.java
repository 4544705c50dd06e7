package app.platform.injection;

import com.jaldavan.aquavast.platform.receiver.DailyNotificationAlarmReceiver;

/**
 * The generated component implements this; DailyNotificationReceiverBase casts to it for injectDailyReceiver.
 */
public interface DailyNotificationReceiverComponent {

    void injectDailyReceiver(DailyNotificationAlarmReceiver dailyNotificationAlarmReceiver);
}
