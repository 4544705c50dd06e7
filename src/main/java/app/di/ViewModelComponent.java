package app.di;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import inject.DoubleCheck;
import inject.Provider;
import dagger.hilt.android.lifecycle.RetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ViewModelComponent extends ServiceComponent {
    /**
     * This is the same object as this. It is passed as the parent to each
     * ActivityComponentBuilder.
     */
    public final ViewModelComponent self = this;
    public final ApplicationGraph appComponent;
    public final Provider<RetainedLifecycle> provider;

    public ViewModelComponent(ApplicationGraph appComponent) {
        this.appComponent = appComponent;
        // LazyProvider alone creates a new RetainedLifecycleImpl on every get. getRepository goes
        // through this DoubleCheck wrapper instead of calling it directly.
        this.provider = DoubleCheck.provider(new LazyProvider<>());
    }

    @Override
    public ActivityComponentBuilder createViewModelFactory() {
        return new ActivityComponentBuilder(appComponent, self);
    }

    @Override
    public RetainedLifecycle getRepository() {
        return this.provider.get();
    }

    public static final class LazyProvider<T> implements Provider<T> {
        @Override
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
