package app.platform.injection;

import com.jaldavan.aquavast.platform.receiver.CalendarNotificationAlarmReceiver;

/**
 * The generated component implements this; CalendarNotificationReceiverBase casts to it for
 * injectCalendarReceiver.
 */
public interface CalendarNotificationReceiverComponent {

    void injectCalendarReceiver(CalendarNotificationAlarmReceiver receiver);
}
