package app.platform.injection;

import com.jaldavan.aquavast.platform.receiver.DailyNotificationAlarmReceiver;

/**
 * The generated component implements this; DailyNotificationReceiverBase casts to it for inject.
 */
public interface DailyNotificationReceiverComponent {

    void inject(DailyNotificationAlarmReceiver dailyNotificationAlarmReceiver);
}
