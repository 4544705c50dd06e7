package app.base;

import app.di.AppComponent2;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Builds the cached bindings of the application graph that are not double-checked: the binding
 * with the given id is built on the first get and that value is handed out afterwards.
 */
public final class HashUtils2 {
    private HashUtils2() {
    }

    public static <T> Provider<T> delegate(AppComponent2 component, int id) {
        return SingleCheck.provider(new AppComponent2.Provider<T>(component, id));
    }
}
