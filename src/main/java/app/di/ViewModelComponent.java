/*
 * Activity-retained component that hands out builders for activity components and one lazily
 * created retained lifecycle shared by every caller.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import factory.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ViewModelComponent extends ServiceComponent {
    /**
     * Lets each activity builder receive this exact component as its parent.
     */
    public final ViewModelComponent self = this;
    public final AppComponent2 appComponent;
    public final Provider<ActivityRetainedLifecycle> provider;

    public ViewModelComponent(AppComponent2 appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck memoizes the provider, so the first get() creates a RetainedLifecycleImpl
        // and every later call returns that same object.
        this.provider = DoubleCheck.provider(new LazyProvider<>());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder per call, bound to the app graph and this component.
        return new ActivityComponentBuilder(appComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.provider.get();
    }

    public static final class LazyProvider<T> implements Provider<T> {
        @Override
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
