/*
 * Stores the arguments for one of two composable calls and replays that call when invoked with a
 * Composer. The first constructor sets mode 0, which leads to ScheduleEditScreens.EventEditRoute.
 * The second constructor sets mode 1, which leads to ViewerTopBar.ViewerTopBar. The Object fields
 * target, source and label hold different types in each mode, so invoke casts them back according
 * to mode.
 */
package app.schedule2;

import androidx.compose.runtime.Composer;
import app.content.playback.NextContentType;
import app.content.playback.ViewerTopBar;
import app.support.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredContent implements Function2 {
    /**
     * 0 selects the event-edit route and any other value selects the viewer top bar; only the two
     * constructors assign it.
     */
    public final int mode;
    public final Object target;

    public final Object label;

    /**
     * onLabel goes into the shared Object field label and the view model into source, matching the
     * casts in the mode 0 branch.
     */
    public DeferredContent(EventAction eventAction, ScheduleViewModel viewModel, Function0 onAction, Function1 onLabel, Function0 onEvent, int changed) {
        this.mode = 0;
        this.target = eventAction;
        this.source = viewModel;
        this.onAction = onAction;
        this.label = onLabel;
        this.onEvent = onEvent;
    }

    public final Object source;
    public final Function0 onAction;
    public final Function0 onEvent;

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                EventAction eventAction = (EventAction) this.target;
                Function1 onLabel = (Function1) this.label;
                Function0 onEvent = this.onEvent;
                // The flag argument is derived from the constant 1, so it is the same on every
                // invocation regardless of what was passed at construction.
                ScheduleEditScreens.EventEditRoute(eventAction, (ScheduleViewModel) this.source, this.onAction, onLabel, onEvent, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer topBarComposer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                NextContentType nextContentType = (NextContentType) this.target;
                String title = (String) this.label;
                Function0 onMenuClick = this.onAction;
                Function0 animShowRequested = this.onEvent;
                // This branch derives its flag argument from the constant 7 instead of 1.
                ViewerTopBar.ViewerTopBar(nextContentType, (androidx.compose.ui.d_2) this.source, title, onMenuClick, animShowRequested, topBarComposer, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    /**
     * In mode 1 the modifier goes into source and the title into label, which the default branch
     * casts back to d_2 and String.
     */
    public DeferredContent(NextContentType imageModel, androidx.compose.ui.d_2 modifier, String title, Function0 onMenuClick, Function0 animShowRequested, int changed) {
        this.mode = 1;
        this.target = imageModel;
        this.source = modifier;
        this.label = title;
        this.onAction = onMenuClick;
        this.onEvent = animShowRequested;
    }
}
