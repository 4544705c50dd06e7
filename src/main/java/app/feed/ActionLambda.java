/*
 * Holds a kind number and up to three captured values, and on invoke replays one fixed composable
 * call with the Composer it is given, choosing the target by kind. Each case casts first, second
 * and callback to the parameter types of its own target. A value stored under the wrong kind
 * therefore fails with a ClassCastException only when the lambda is invoked. The two fixed-kind
 * constructors fill the fields for kinds 1 and 3, and the general constructor takes the kind as
 * its last argument.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.calendar.events.TextInputDialog;
import app.calendar4.FirstDayOfWeekDialogs;
import app.feed3.NewsFeedViewModel;
import app.feed3.NewsScreenKt;
import app.home.ui.HomeAnnouncementUiData;
import app.nintendo.model.CalendarConfig;
import app.schedule2.EventEditorKt;
import app.soundcheck.SpotListScreenKt;
import app.soundcheck.SpotListViewModel;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable call lambdas, selected by kind.
public final class ActionLambda implements Function2 {
    /**
     * Values 0 through 4 each have their own call; every other value, negative ones included,
     * falls to the news screen call in the default case.
     */
    public final int kind;
    /**
     * Usually a Function1 handed on as the target's callback. Kind 4 expects a
     * ComposableLambdaImpl here and the default case expects a Function0.
     */
    public final Function callback;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int updateChangedFlags;
        // The second argument must be a Number, so a null or another type throws; its value is
        // never read, because every case passes constant flags through updateChangedFlags instead.
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        switch (this.kind) {
            case 0:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                EventScreenKt.EventSection((HomeAnnouncementUiData) this.first, (Modifier.Companion) this.second, (Function1) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                FirstDayOfWeekDialogs.showFirstDayOfWeekDialog((CalendarConfig) this.first, (Function1) this.callback, (Function0) this.second, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SpotListScreenKt.SpotListScreen((SpotListViewModel) this.first, (Function0) this.second, (Function1) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // This target takes the flags as its first parameter rather than after the
                // Composer.
                TextInputDialog.showTextInputDialog(updateChangedFlags, (Function0) this.first, (Function0) this.second, (Function1) this.callback, composer);
                return Unit.INSTANCE;
            case 4:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(433);
                EventEditorKt.ColoredCard((Function0) this.first, (Modifier) this.second, (ComposableLambdaImpl) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                NewsScreenKt.NewsScreen((NewsFeedViewModel) this.first, (Function2) this.second, (Function0) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 1 for the first-day-of-week dialog: the Function1 becomes callback and the
     * Function0 becomes second.
     */
    public ActionLambda(CalendarConfig calendarConfig, Function1 function1, Function0 function0, int changed) {
        this.kind = 1;
        this.first = calendarConfig;
        this.callback = function1;
        this.second = function0;
    }

    public ActionLambda(Object first, Object second, Function callback, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    public ActionLambda(int changed, Function0 function0, Function0 function02, Function1 function1) {
        this.kind = 3;
        this.callback = function1;
        this.first = function0;
        this.second = function02;
    }
}
