package app.di;

import component.GeneratedComponent;
import deeplink.DeepLinkActivityInjector;
import viewmodel.FactoryEntryPoint;
import viewmodel.ViewModelEntryPoint;

/**
 * Gathers the activity-level injector and entry-point interfaces. ActivityComponent implements
 * them.
 */
public abstract class AppComponent implements MainActivityInjector, DeepLinkActivityInjector, FactoryEntryPoint, ViewModelEntryPoint, GeneratedComponent {
}
