/*
 * Wraps two newer platform calls: reading the "authSession" parcelable from a Bundle with c3_2 as
 * its expected class, and setting a line-break configuration on a StaticLayout builder.
 */
package app.callback;

import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;

import com.jaldavan.npf.sdk.core.c3_2;

public final class CompatHelper {
    public static Object getAuthSession(Bundle bundle) {
        return bundle.getParcelable("authSession", c3_2.class);
    }

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }
}
