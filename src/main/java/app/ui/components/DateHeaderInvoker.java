/*
 * Calls one of two composables depending on kind, with the same fields read differently in each.
 * Kind 0 shows the date picker, and every other value draws the title bar.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;
import kotlin.Unit;
import java.time.ZonedDateTime;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * A lambda implementation.
 */
public final class DateHeaderInvoker implements Function2 {
    /**
     * For kind 0, value is a ZonedDateTime and modifier is a Function1. For any other kind, value
     * is the title String and modifier is a Modifier.
     */
    public final Object value;
    public final Object modifier;
    public final Function0 onDismiss;
    public final int kind;

    public DateHeaderInvoker(Object value, Object modifier, Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0: {
                // Both branches pass a fixed flag of 1 through updateChangedFlags instead of any
                // value from the caller.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                DatePickerDialogs.showDatePicker((ZonedDateTime) this.value, (Function1) this.modifier, this.onDismiss, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                String title = (String) this.value;
                Modifier modifier = (Modifier) this.modifier;
                // TitleBar takes the flags first and the title last, unlike the date picker call
                // above.
                HeaderComponents.TitleBar(updateChangedFlags, this.onDismiss, modifier, composer, title);
                return Unit.INSTANCE;
            }
        }
    }
}
