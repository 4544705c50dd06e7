/*
 * Single-argument callback whose behaviour is chosen by variant, with target cast to whatever type
 * that branch needs. Variant 0 stores a measured width in an AutoSizeTextState, and variant 1 runs
 * a Function0 only on true. Variant 2 passes the Float through Db.a_2.b to a Function1, and any
 * other variant starts removing a text entry from browsing history.
 */
package app.ui.components;

import androidx.lifecycle.ViewModelKt;

import app.feed2.BrowsingHistoryViewModel;
import app.history.RemoveFromHistoryLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeListener implements Function1 {

    public final int variant;
    public final Object target;

    public ChangeListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                L0.u_2 size = (L0.u_2) obj;
                Intrinsics.checkNotNullParameter(size, "it");
                // The width is the high 32 bits of size.a(), cut to an int and widened to float. A
                // value whose high half holds 320 gives 320.0.
                float width = (int) (size.a() >> 32);
                ((AutoSizeTextState) this.target).containerWidth.g(width);
                return Unit.INSTANCE;
            }
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    ((Function0) this.target).invoke();
                }
                return Unit.INSTANCE;
            case 2: {
                Integer rounded = Db.a_2.b((Float) obj);
                ((Function1) this.target).invoke(rounded);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) obj;
                BrowsingHistoryViewModel viewModel = (BrowsingHistoryViewModel) this.target;
                // Hands a RemoveFromHistoryLambda for this text to y2.b_2.n, together with the
                // view model's ViewModelKt scope. Invoke itself returns Unit whatever the removal
                // does.
                y2.b_2.n(ViewModelKt.getViewModelScope(viewModel), null, null, new RemoveFromHistoryLambda(viewModel, text, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
