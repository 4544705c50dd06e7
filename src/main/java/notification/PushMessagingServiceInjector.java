package notification;

import com.jaldavan.aquavast.platform.notification.PushMessagingService;

/**
 * Field injection for the push-messaging service. The service graph (ServiceInjector) implements
 * it.
 */
public interface PushMessagingServiceInjector {
    void injectPushMessagingService(PushMessagingService pushMessagingService);
}
