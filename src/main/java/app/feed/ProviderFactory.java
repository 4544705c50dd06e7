/*
 * Supplies a value chosen by the type given at construction each time a() is called. Types 0, 2
 * and 11 create a new object per call, and 5, 7 and 8 return lb.B_2.a. Types 9, 10 and 12 return
 * D1.b_2.I(Boolean.FALSE). Type 4 and any type outside 0 to 12 pass an enum's values with three
 * names to Z5.a_2.m.
 */
package app.feed;

import app.analytics.EventTracker;
import app.home.ui.MoviePanelState;
import app.net.model.AppDto;
import app.spot.Spot;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ProviderFactory implements Ab.a_2 {
    public final int type;

    public ProviderFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                return new MoviePanelState(0);
            case 1:
                return com.jaldavan.npf.sdk.core.d0_2.d();
            case 2:
                return new EventTracker.NoOpAnalyticsEventTracker();
            case 3: {
                Iterator iterator;
                try {
                    // Any failure while building the single-entry iterator is rethrown as
                    // ServiceConfigurationError, keeping the message and cause.
                    iterator = Arrays.asList(new U4.f_2[]{new O4.d_2()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return U4.c_2.a(Ib.t_2.M(Ib.n_2.G(iterator)));
            }
            case 4:
                // Each call builds fresh name and annotation arrays of three entries.
                return Z5.a_2.m("com.jaldavan.aquavast.data.net.model.UserSpot.NavigationType", AppDto.NavigationType.values(), new String[]{"spot", "url", "none"}, new Annotation[][]{null, null, null});
            case 5:
                return lb.B_2.a;
            case 6:
                return dc.v_2.b;
            case 7:
                return lb.B_2.a;
            case 8:
                return lb.B_2.a;
            case 9:
                return D1.b_2.I(Boolean.FALSE);
            case 10:
                return D1.b_2.I(Boolean.FALSE);
            case 11:
                return new d0.o0_2(-1);
            case 12:
                return D1.b_2.I(Boolean.FALSE);
            default:
                return Z5.a_2.m("com.jaldavan.aquavast.core.model.spot.Spot.WebviewMode", Spot.WebviewMode.values(), new String[]{"none", "normal", "fullscreen"}, new Annotation[][]{null, null, null});
        }
    }
}
