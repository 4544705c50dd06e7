/*
 * Lazily builds one Hilt service component and uses it to inject the service exactly once, in
 * onCreate, before the base class's onCreate runs. The component is created under double-checked
 * locking, so concurrent callers share one instance. Injection casts this to
 * ContentPlaybackService, so the concrete instance must be that class.
 */
package app.content.route;

import com.jaldavan.aquavast.feature.content.ContentPlaybackService;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import service.BaseService;

public abstract class InjectedPlaybackService extends BaseService implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the null check outside the lock sees a fully built manager.
     */
    public volatile ServiceComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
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
        if (!injected) {
            // Set before injecting, so any later onCreate call on the same instance skips
            // injection.
            injected = true;
            PlaybackServiceInjector injector = (PlaybackServiceInjector) generatedComponent();
            injector.inject(((ContentPlaybackService) this));
        }
        super.onCreate();
    }
}
