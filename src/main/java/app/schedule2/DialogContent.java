/*
 * When invoked with a Composer, renders one of two composables chosen by kind. Kind 0 calls
 * EventEditorKt.CalendarSection with a UserCalendar, a LinkedHashMap of calendars and a Function1
 * selection callback. Any other kind calls PipComposables.PipContent with a playable content
 * model, a MoviePlayerState and a Function0 close callback. The untyped owner, payload and
 * onResult fields are cast per branch, so the types stored must match the kind.
 */
package app.schedule2;

import androidx.compose.runtime.Composer;
import app.content.playback.MoviePlayerState;
import app.content.playback.PipComposables;
import app.contentdetail.ContentUiModel;
import app.nintendo.model.UserCalendar;
import app.support.ComposeUtils;
import java.util.LinkedHashMap;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    /**
     * Typed as kotlin.Function so it can hold either the Function1 used by kind 0 or the Function0
     * used otherwise.
     */
    public final Function onResult;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;

    /**
     * The last argument, named changed, becomes kind rather than a flag value; flags is the only
     * int forwarded to either composable.
     */
    public DialogContent(Object owner, Object payload, Function onResult, androidx.compose.ui.d_2 modifier, int flags, int changed) {
        this.kind = changed;
        this.owner = owner;
        this.payload = payload;
        this.onResult = onResult;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                UserCalendar calendar = (UserCalendar) this.owner;
                LinkedHashMap calendars = (LinkedHashMap) this.payload;
                Function1 onCalendarSelect = (Function1) this.onResult;
                androidx.compose.ui.d_2 modifier = this.modifier;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();

                EventEditorKt.CalendarSection(calendar, calendars, onCalendarSelect, modifier, composer,
                        ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:

                ContentUiModel.PlayableContentUiModel model = (ContentUiModel.PlayableContentUiModel) this.owner;
                MoviePlayerState state = (MoviePlayerState) this.payload;
                Function0 onClose = (Function0) this.onResult;
                androidx.compose.ui.d_2 modifier2 = this.modifier;
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                PipComposables.PipContent(model, state, onClose, modifier2, composer2, ComposeUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
