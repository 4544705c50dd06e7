/*
 * Creates the Hilt service component lazily, at most once per instance, and uses it to inject the
 * subclass's fields. The component holder is built under a lock on first use, and onCreate
 * performs the one injection before the Firebase base class runs its own onCreate.
 */
package com.jaldavan.aquavast.platform.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import notification.PushMessagingServiceInjector;

/**
 * Base of the @AndroidEntryPoint PushMessagingService: injects its fields from the service
 * component once, before FirebaseMessagingService.onCreate runs.
 */
public abstract class Hilt_PushMessagingService extends FirebaseMessagingService implements GeneratedComponent {
    public volatile ServiceComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * This is double-checked locking: the volatile field is read without the lock first and
     * checked again under componentLock, so racing threads create only one
     * ServiceComponentManager.
     */
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ServiceComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag limits injection to once per instance. Injecting before super.onCreate
        // means the fields are already set when the base class's onCreate runs.
        if (!injected) {
            injected = true;
            ((PushMessagingServiceInjector) generatedComponent())
                    .injectPushMessagingService((PushMessagingService) this);
        }
        super.onCreate();
    }
}
