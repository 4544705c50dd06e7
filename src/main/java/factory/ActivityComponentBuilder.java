package factory;

import android.app.Activity;
import app.di.ActivityComponent;
import app.di.AppComponent2;
import app.di.ViewModelComponent;

/**
 * Builds the activity graph (ActivityComponent) for one activity over the application graph and
 * the activity's retained graph. Hilt's ActivityComponentManager calls it once per activity.
 */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent2 appComponent;
    public final ViewModelComponent retainedComponent;
    public Activity activity;

    public ActivityComponentBuilder(AppComponent2 appComponent, ViewModelComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        if (activity == null) {
            throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
        }
        return new ActivityComponent(appComponent, retainedComponent);
    }
}
