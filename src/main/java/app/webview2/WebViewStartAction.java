/*
 * A no-argument factory whose kind selects the result: an empty Bundle, lb.B_2.a, the result of
 * D1.b_2.I(null), or an ObjectSerializer for SpotNavigationType.None. Any other kind also returns
 * lb.B_2.a.
 */
package app.webview2;

import android.os.Bundle;

import app.spot.SpotNavigationType;

import kotlinx.serialization.internal.ObjectSerializer;

import java.lang.annotation.Annotation;

public final class WebViewStartAction implements Ab.a_2 {
    public final int kind;

    public WebViewStartAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new Bundle();
            case 1:
                return lb.B_2.a;
            case 2:
                return D1.b_2.I(null);
            case 3:
                // Each call builds a new serializer for the singleton, with no annotations.
                return new ObjectSerializer<>("com.jaldavan.aquavast.core.model.spot.SpotNavigationType.None",
                        SpotNavigationType.None.INSTANCE, new Annotation[0]);
            default:
                return lb.B_2.a;
        }
    }
}
