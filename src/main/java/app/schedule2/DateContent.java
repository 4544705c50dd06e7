/*
 * Two composable calls share this class, and kind picks which one runs. Kind 0 casts the stored
 * objects to a String label, a ComposableLambdaImpl and a modifier, then calls
 * EventEditorKt.LabeledValueRow. Any other kind casts them to a LocalDate, a CalendarConfig and an
 * r_2, then calls CalendarKt.WeekCalendar. Because the three fields are typed Object, each caller
 * must store values of the types its kind expects, or the casts in invoke throw
 * ClassCastException.
 */
package app.schedule2;

import Y1.r_2;
import androidx.compose.runtime.Composer;
import app.calendar11.CalendarKt;
import app.nintendo.model.CalendarConfig;
import app.support.ComposeUtils;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class DateContent implements Function2 {
    public final int kind;
    public final Object date;
    public final Object item;
    public final Object onUpdate;
    public final int flags;
    public final int changedFlags;

    /**
     * kind is the last constructor argument even though it is declared first; the three Object
     * arguments keep their positions in both branches.
     */
    public DateContent(Object date, Object item, Object onUpdate, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.date = date;
        this.item = item;
        this.onUpdate = onUpdate;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                String label = (String) this.date;
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.item;
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.onUpdate;
                // LabeledValueRow takes the two flag ints first, ahead of the modifier, composer,
                // label and content, whereas WeekCalendar below takes them last.
                EventEditorKt.LabeledValueRow(ComposeUtils.updateChangedFlags(1 | this.flags), this.changedFlags, modifier, composer, label, composableLambda);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                LocalDate date = (LocalDate) this.date;
                CalendarConfig config = (CalendarConfig) this.item;
                r_2 modifier2 = (r_2) this.onUpdate;
                // Bit 0 of flags is forced on before ComposeUtils.updateChangedFlags, and
                // changedFlags is forwarded as is; for example, flags 2 becomes 3.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                int changed = this.changedFlags;
                CalendarKt.WeekCalendar(date, config, modifier2, composer2, updateChangedFlags, changed);
                return Unit.INSTANCE;
        }
    }
}
