/*
 * Adds one visible line's bounds to a `CursorAnchorInfo` builder, passing the four floats in the
 * order given.
 */
package ui.compat;

import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorInfoHelper {
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float bounds, float bounds2, float bounds3, float bounds4) {
        builder.addVisibleLineBounds(bounds, bounds2, bounds3, bounds4);
    }
}
