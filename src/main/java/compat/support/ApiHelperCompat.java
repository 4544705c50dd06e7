/*
 * Static helpers that create a LineBreakConfig builder and cast an object to
 * OnBackInvokedCallback; callers need an API level where both platform classes exist.
 */
package compat.support;

import android.graphics.text.LineBreakConfig;
import android.window.OnBackInvokedCallback;

public final class ApiHelperCompat {
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object callbacks) {
        return (OnBackInvokedCallback) callbacks;
    }

}
