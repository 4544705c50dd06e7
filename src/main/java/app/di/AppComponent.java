/*
 * Abstract activity-component type merging the main-activity injector, the deep-link activity
 * injector and Hilt's activity entry points into one contract; ActivityComponent implements it.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import deeplink.DeepLinkActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

public abstract class AppComponent implements MainActivityInjector, DeepLinkActivityInjector, ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.components.ActivityComponent, GeneratedComponent {
}
