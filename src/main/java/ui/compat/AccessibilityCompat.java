/*
 * Casts any object to the platform's accessibility-services state-change listener type, throwing
 * `ClassCastException` if it does not match.
 */
package ui.compat;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityCompat {

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object obj) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }
}
