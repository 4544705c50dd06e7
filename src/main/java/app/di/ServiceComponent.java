package app.di;

import component.GeneratedComponent;
import managers.ActivityComponentManager;
import managers.RetainedComponentManager;

/**
 * Retained-scope entry points. ViewModelComponent supplies the builder and lifecycle behind them.
 */
public abstract class ServiceComponent implements ActivityComponentManager.BuilderEntryPoint, RetainedComponentManager.LifecycleEntryPoint, GeneratedComponent {
}
