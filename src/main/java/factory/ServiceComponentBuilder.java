package factory;

import android.app.Service;
import app.di.AppComponent2;
import app.di.ServiceInjector;

/**
 * Builds the service graph (ServiceInjector) for one service. Hilt's ServiceComponentManager asks
 * the application graph for it when the service is created.
 */
public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponent2 appComponent;
    public Service service;

    public ServiceComponentBuilder(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceInjector build() {
        if (service == null) {
            throw new IllegalStateException(Service.class.getCanonicalName() + " must be set");
        }
        return new ServiceInjector(appComponent);
    }
}
