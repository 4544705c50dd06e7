package notification;

import com.jaldavan.aquavast.platform.notification.PushMessagingService;

/**
 * Implemented by the service component; Hilt_PushMessagingService casts the component to it and
 * fills in the push-messaging service.
 */
public interface PushMessagingServiceInjector {
    void injectPushMessagingService(PushMessagingService pushMessagingService);
}
