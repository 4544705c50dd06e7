/*
 * Lazily builds the Hilt activity component and injects the DeepLinkHandlingActivity subclass from
 * it. The constructor registers a listener that performs the single injection once a context is
 * available. generatedComponent creates the component holder at most once per instance, under a
 * lock.
 */
package deeplink;

import androidx.activity.ComponentActivity;
import com.jaldavan.aquavast.deeplink.DeepLinkHandlingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of DeepLinkHandlingActivity: builds its activity graph through Hilt's
 * ActivityComponentManager and injects it as soon as a context is available, before onCreate.
 */
public abstract class DeepLinkBaseActivity extends ComponentActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager activityComponent;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public DeepLinkBaseActivity() {
        // ComponentActivity calls context-available listeners before onCreate, so injected fields
        // are ready there. The injected flag keeps the injection to one run even if the listener
        // fires again.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((DeepLinkActivityInjector) generatedComponent()).injectDeepLinkActivity((DeepLinkHandlingActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field is checked once outside and once inside componentLock, so only one
        // ActivityComponentManager is created even when threads race.
        if (activityComponent == null) {
            synchronized (componentLock) {
                if (activityComponent == null) {
                    activityComponent = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponent.generatedComponent();
    }
}
