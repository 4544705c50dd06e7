package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Retained-scope entry points. ViewModelComponent supplies the builder and lifecycle behind them.
 */
public abstract class ServiceComponent implements ActivityComponentManager.BuilderEntryPoint, ActivityRetainedComponentManager.LifecycleEntryPoint, GeneratedComponent {
}
