/*
 * Adapts two captured objects into a two-argument Ab.p_2 callback whose behaviour depends on the
 * variant. Variants 0 to 3 and the default cast the first argument to d0.j_2 and unbox the second
 * as an Integer. They pass the two captured objects, the d0.j_2 and a flags value from A6.g_2.K to
 * one screen function. Variant 4 takes a PageData and a boolean instead; when the boolean is true
 * it updates a StateSetter and calls a navigation callback according to the PageData ordinal. The
 * StateSetter constructor fixes variant 4, and the other constructor takes the variant from its
 * second int.
 */
package app.widget;

import app.analytics.AnalyticsTrackerProvider;
import app.analytics.ContentTracker;
import app.bootstrap.SelectorRoute;
import app.bootstrap.SelectorScreenKt;
import app.calendar4.CalendarSettingsScreenKt;
import app.calendar4.CalendarSettingsState;
import app.contentdetail.ContentDetailScreenContent;
import app.contentdetail.StateSetter;
import app.content.playback.PageData;
import app.nintendo.model.CharacterType;
import app.theme2.PageScreenKt;

public final class ActionDispatcher implements Ab.p_2 {
    /**
     * Only 0 to 4 have their own cases. Every other value takes the default PageContent branch.
     */
    public final int variant;
    /**
     * First captured object, cast per variant to Y1.r_2, ContentTracker, SelectorRoute.Info,
     * CalendarSettingsState, StateSetter or CharacterType.
     */
    public final Object $animateTransitions;
    /**
     * Second captured object, cast per variant to l0.b_2, androidx.compose.ui.d_2, Ab.a_2 or
     * Ab.p_2.
     */
    public final Object $navigationAction;

    public ActionDispatcher(StateSetter stateSetter, Ab.p_2 function2) {
        this.variant = 4;
        this.$animateTransitions = stateSetter;
        this.$navigationAction = function2;
    }

    @Override // Ab.p_2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                d0.j_2 p0 = (d0.j_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags = A6.g_2.K(49);
                WidgetLayoutKt.showFramedBox((Y1.r_2) this.$animateTransitions, (l0.b_2) this.$navigationAction, p0, iChangedFlags);
                return lb.B_2.a;
            case 1:
                d0.j_2 p02 = (d0.j_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags2 = A6.g_2.K(49);
                AnalyticsTrackerProvider.ProvideAnalyticsEventTracker((ContentTracker) this.$animateTransitions, (l0.b_2) this.$navigationAction, p02, iChangedFlags2);
                return lb.B_2.a;
            case 2:
                d0.j_2 p03 = (d0.j_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags3 = A6.g_2.K(49);
                SelectorScreenKt.renderInfo((SelectorRoute.Info) this.$animateTransitions, (androidx.compose.ui.d_2) this.$navigationAction, p03, iChangedFlags3);
                return lb.B_2.a;
            case 3:
                d0.j_2 p04 = (d0.j_2) obj;
                ((Integer) obj2).intValue();
                // Unlike the other rendering branches, this one passes 1 rather than 49 to
                // A6.g_2.K.
                int iChangedFlags4 = A6.g_2.K(1);
                CalendarSettingsScreenKt.CalendarSettingsScreen((CalendarSettingsState) this.$animateTransitions, (Ab.a_2) this.$navigationAction, p04, iChangedFlags4);
                return lb.B_2.a;
            case 4:
                PageData deviceOrientation = (PageData) obj;
                boolean zBooleanValue = ((Boolean) obj2).booleanValue();
                Bb.n_2.e(deviceOrientation, "deviceOrientation");
                // A false second argument makes the call return lb.B_2.a without touching either
                // callback.
                if (!zBooleanValue) {
                    return lb.B_2.a;
                }
                // Ordinal 1 sets the state to true, then invokes the navigation callback with 0
                // and false. Ordinal 2 does the same with 8. Ordinal 0 hands both callbacks to
                // dismissRatingDialog with false, and ordinal 3 does nothing.
                switch (deviceOrientation.ordinal()) {
                    case 1:
                        ((StateSetter) this.$animateTransitions).invoke(Boolean.TRUE);
                        ((Ab.p_2) this.$navigationAction).invoke(0, Boolean.FALSE);
                        return lb.B_2.a;
                    case 2:
                        ((StateSetter) this.$animateTransitions).invoke(Boolean.TRUE);
                        ((Ab.p_2) this.$navigationAction).invoke(8, Boolean.FALSE);
                        return lb.B_2.a;
                    case 3:
                        return lb.B_2.a;
                    case 0:
                        ContentDetailScreenContent.dismissRatingDialog((StateSetter) this.$animateTransitions, (Ab.p_2) this.$navigationAction, false);
                        return lb.B_2.a;
                }
                // Any ordinal other than 0 to 3 throws X6.l_2 built with 0.
                throw new X6.l_2(0);
            default:
                d0.j_2 p05 = (d0.j_2) obj;
                ((Integer) obj2).intValue();
                int iChangedFlags5 = A6.g_2.K(49);
                PageScreenKt.PageContent((CharacterType) this.$animateTransitions, (l0.b_2) this.$navigationAction, p05, iChangedFlags5);
                return lb.B_2.a;
        }
    }

    /**
     * Only the second int is kept, as the variant.
     */
    public ActionDispatcher(int i, int i2, Object obj, Object obj2) {
        this.variant = i2;
        this.$animateTransitions = obj;
        this.$navigationAction = obj2;
    }
}
