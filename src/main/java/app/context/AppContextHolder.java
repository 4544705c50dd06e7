/*
 * Immutable holder for one Context, handed out by SingletonStore.
 */
package app.context;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
