/*
 * Dispatches to one of five composables by kind and reads the two captured objects, content and
 * modifier, as whatever types that composable takes. Kinds 0 to 3 have their own branch, and any
 * other value renders effects.ContentKt.Content with a view model provider factory. The second
 * constructor fixes kind at 2 and stores its arguments crosswise, so that branch finds the list
 * and the modifier where it reads them.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;

import app.calendar7.CalendarComposablesKt;
import app.content.playback.ContentAccessEffectsKt;
import app.feed.EventCalendarUi;
import app.support.ComposeUtils;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import schedule.header.ScheduleListHeaderUiData;

/**
 * A lambda implementation.
 */
public final class MultiCaseInvoker implements Function2 {
    public final int kind;
    /**
     * content and modifier are untyped. For kind 0, content is the Modifier and modifier the
     * ComposableLambda. For kind 1, they hold the header data and a click action. For kind 3, they
     * hold two MutableState values.
     */
    public final Object content;
    public final Object modifier;

    public MultiCaseInvoker(int changed, int kind, Object content, Object modifier) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0: {
                // Each branch passes its own fixed flag value through updateChangedFlags: 49 for
                // kind 0, 9 for kind 1 and 1 for the rest.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(49);
                ScreenContentHost.ScreenContent((Modifier) this.content, (ComposableLambda) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = ComposeUtils.updateChangedFlags(9);
                EventCalendarUi.ActionButton((ScheduleListHeaderUiData) this.content, (Function0) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                CalendarComposablesKt.WeekDayHeader((List) this.modifier, (Modifier) this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                ContentAccessEffectsKt.SessionLifecycleEffect((MutableState) this.content, (MutableState) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                effects.ContentKt.Content((effects.ViewModelContent) this.content, (androidx.lifecycle.ViewModelProvider.Factory) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public MultiCaseInvoker(List items, Modifier itemModifier, int changed) {
        this.kind = 2;
        // The list goes into modifier and the item modifier into content, because the kind 2
        // branch reads them that way round.
        this.modifier = items;
        this.content = itemModifier;
    }
}
