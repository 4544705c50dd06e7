/*
 * Static helper that starts a RouteDiscoveryPreference.Builder with the given B6.w_2 as the
 * preferred features and active scan set to false.
 */
package app.callback;

import android.media.RouteDiscoveryPreference;

public final class RouteDiscoveryPreferences {

    public static RouteDiscoveryPreference.Builder createBuilder(B6.w_2 info) {
        return new RouteDiscoveryPreference.Builder(info, false);
    }
}
