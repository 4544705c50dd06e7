/*
 * Two-argument callback with two uses chosen by kind. Kind 0 saves an ExpandableAnimatable as its
 * current float value, and any other kind is a fold step that joins elements into a
 * comma-separated string.
 */
package app.ui.components;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor.Chain;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.saveable.SaverScope;

public final class SaverOrJoiner implements Function2 {
    public final int kind;
    public SaverOrJoiner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                SaverScope listSaver = (SaverScope) p1;
                ExpandableAnimatable item = (ExpandableAnimatable) p2;
                Intrinsics.checkNotNullParameter(listSaver, "$this$Saver");
                Intrinsics.checkNotNullParameter(item, "it");
                // Only the animatable's current value is saved, boxed as Float.
                return (Float) item.animatable.getValue();
            }
            default: {
                String last = (String) p1;
                Chain.Element item = (Chain.Element) p2;
                Intrinsics.checkNotNullParameter(last, "acc");
                Intrinsics.checkNotNullParameter(item, "element");
                // An empty accumulator takes the element alone, so folding A and then B from an
                // empty string gives A, then A, B.
                return last.length() == 0 ? item.toString() : last + ", " + item;
            }
        }
    }
}
