/*
 * Single-argument callback whose branch is chosen by kind, with first and second holding the two
 * captured objects that branch needs. Kinds 0 to 5 each cast the argument and captures to their
 * own types: routing an NPFError result to one of two handlers, setting graphics-layer properties,
 * removing a pending callback, handling a widget pin choice, passing a converted position, or
 * reporting a rating. Any other kind registers a lifecycle observer and returns a k0_2 instead of
 * Unit.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.g_2;

import F9.T1_2;
import I.k0_2;
import app.actions.PinWidgetTask;
import app.actions.WebViewViewModel;
import app.contentdetail.ContentUiModel;
import androidx.compose.runtime.DisposableEffectScope;
import d0.g0_2;
import androidx.compose.runtime.State;
import java.util.Map;
import l8.CardItem;
import kotlin.Unit;
import w0.A_2;
import androidx.lifecycle.S_2;

public final class ActionDispatcher implements Ab.l_2 {
    private final Object first;
    private final Object second;
    private final int kind;

    public ActionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        int when = this.kind;
        Object target = this.first;
        switch (when) {
            case 0: {
                NPFError error = (NPFError) value;
                g_2 c = (g_2) target;
                Map map = (Map) this.second;
                // Kind 0: a null error selects handler c.c and any error selects c.d; both receive
                // c and the captured map.
                if (error == null) {
                    c.c.invoke(c, map);
                } else {
                    c.d.invoke(c, map);
                }
                return Unit.a;
            }
            case (5): {
                Bb.n_2.e((A4.e_2.b_2.d_2) value, "it");
                Ab.l_2 onRatingChange = (Ab.l_2) target;
                ContentUiModel.StillImageSectionUiModel imageSectionUiModel = (ContentUiModel.StillImageSectionUiModel) this.second;
                // Kind 5 only null-checks the argument; the value it reports is the rating read
                // from the captured section model.
                Long rating = imageSectionUiModel.rating.g.N();
                onRatingChange.invoke(rating);
                return Unit.a;
            }
            case (4): {
                // Kind 4 divides the integer by 30 and scales to milliseconds in float math, then
                // truncates: 45 gives 45 / 30 = 1.5, times 1000 = 1500.
                long current = (long) (((Integer) value).intValue() / 30.0F * 1000);
                ((g0_2) this.second).f0(current);

                Ab.a_2 resume = (Ab.a_2) target;
                // The captured action is optional; when it is null only the position is passed.
                if (resume != null) {
                    resume.a();
                }
                return Unit.a;
            }
            case (3): {
                Throwable prompted = (Throwable) value;
                ((Nb.d_2) target).i.removeCallbacks((J2.c_2) this.second);
                return Unit.a;
            }
            case (2): {
                CardItem pinType = (CardItem) value;
                Bb.n_2.e(pinType, "widgetPinType");
                // Kind 2: DEFAULT_GUIDE runs the C4.b_2 action, and any other type launches a
                // PinWidgetTask for that type in the scope that S_2.a returns for the view model.
                if (pinType == CardItem.DEFAULT_GUIDE) {
                    ((C4.b_2) target).a();
                } else {
                    WebViewViewModel viewModel = (WebViewViewModel) this.second;
                    y2.b_2.n(S_2.a(viewModel), null, null, new PinWidgetTask(viewModel, pinType, null), 3);
                }
                return Unit.a;
            }
            case (1): {
                A_2 scope = (A_2) value;
                Bb.n_2.e(scope, "$this$graphicsLayer");
                // Kind 1 gives T 75% of the first State's float, so 0.8 becomes 0.6, and gives W0
                // a T1_2 built from the second State's float.
                scope.l0(1);
                scope.T(((Number) ((State) target).getValue()).floatValue() * 0.75F);
                scope.f1(true);
                scope.W0(new T1_2(((Number) ((State) this.second).getValue()).floatValue()));
                return Unit.a;
            }
            default: {
                // Default kind: adds the observer to the lifecycle and returns a k0_2 built from
                // both as the effect's result.
                Bb.n_2.e((DisposableEffectScope) value, "$this$DisposableEffect");
                androidx.lifecycle.l_2 lifecycle = (androidx.lifecycle.l_2) target;
                androidx.lifecycle.q_2 observer = (androidx.lifecycle.q_2) this.second;
                lifecycle.a(observer);
                return new k0_2(1, lifecycle, observer);
            }
        }
    }
}
