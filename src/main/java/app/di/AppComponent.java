package app.di;

import dagger.hilt.internal.GeneratedComponent;
import deeplink.DeepLinkActivityInjector;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ActivityCreatorEntryPoint;

/**
 * Gathers the activity-level injector and entry-point interfaces. ActivityComponent implements
 * them.
 */
public abstract class AppComponent implements MainActivityInjector, DeepLinkActivityInjector, ViewModelFactoriesEntryPoint, ActivityCreatorEntryPoint, GeneratedComponent {
}
