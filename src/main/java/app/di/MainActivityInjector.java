/*
 * Contract for injecting fields into the main activity.
 */
package app.di;

import com.jaldavan.aquavast.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
