/*
 * Calls go in order: savedStateHandleHolder stores the holder, then build checks that it was set
 * and creates the retained graph from the application graph alone, so the holder never reaches the
 * new component.
 */
package factory;

import app.di.AppComponent2;
import app.di.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds an activity's retained graph (ViewModelComponent), which outlives configuration changes.
 * Hilt's ActivityRetainedComponentManager asks the application graph for one per activity.
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent2 appComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilder(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        // Returning this lets the holder call and build chain on one builder.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Calling build before the holder is set throws IllegalStateException naming the holder
        // class.
        if (savedStateHandleHolder == null) {
            throw new IllegalStateException(SavedStateHandleHolder.class.getCanonicalName() + " must be set");
        }
        return new ViewModelComponent(appComponent);
    }
}
