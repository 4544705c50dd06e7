/*
 * Wraps a click callback as the three-argument composable lambda a lazy list item takes,
 * forwarding the scope and composer to the composable in WithdrawButtonItemKt.
 */
package announcement.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The withdraw list's button item (WithdrawButtonItem.kt) as a lazy item's content. */
public final class WithdrawButtonItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final Function0<Unit> onClick;

    public WithdrawButtonItem(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    /**
     * Called by the lazy list with its item scope; the item only emits UI, so it returns Unit.
     */
    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        WithdrawButtonItemKt.WithdrawButtonItem(scope, onClick, composer, changed & 14);
        return Unit.INSTANCE;
    }
}
