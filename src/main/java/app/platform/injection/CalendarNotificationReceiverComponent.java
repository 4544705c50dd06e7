package app.platform.injection;

import com.jaldavan.aquavast.platform.receiver.CalendarNotificationAlarmReceiver;

/**
 * The generated component implements this; CalendarNotificationReceiverBase casts to it for
 * inject2.
 */
public interface CalendarNotificationReceiverComponent {

    void inject2(CalendarNotificationAlarmReceiver receiver);
}
