/*
 * Contract for injecting members into the application object at startup.
 */
package app.di;

import com.jaldavan.aquavast.AquavastApplication;

public interface AppInjector {
    void inject(AquavastApplication application);
}
