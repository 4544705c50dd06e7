/*
 * Re-invokes the AnimatedDayContent composable with the UI data, actions, event callback,
 * modifier, enabled flag and content it captured, acting as a Function2 over a Composer and an
 * int. The changed flags passed on are always ComposeUtils.updateChangedFlags(1), whatever int
 * invoke receives.
 */
package app.feed;

import androidx.compose.ui.d_2;
import app.home.ui.DorveRenSize;
import app.home.ui.HomeDorveRenUiData;
import app.support.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScreenContent2 implements Function2 {
    public final HomeDorveRenUiData uiState;
    public final DorveRenSize actions;
    public final Function1 onEvent;
    public final d_2 modifier;
    public final boolean enabled;
    public final Function0 content;

    public ScreenContent2(HomeDorveRenUiData uiState, DorveRenSize actions, Function1 onEvent, d_2 modifier, boolean enabled, Function0 content, int changed) {
        this.uiState = uiState;
        this.actions = actions;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Uses the constant 1 instead of a stored flags value, unlike DateScreenContent, which ORs
        // its own flags with 1.
        int i = ComposeUtils.updateChangedFlags(1);
        HomeDorveRenUiData uiData = this.uiState;
        DorveRenSize actions = this.actions;
        boolean enabled = this.enabled;
        Function0 content = this.content;
        CalendarDayContentKt.AnimatedDayContent(uiData, actions, this.onEvent, this.modifier, enabled, content, composer, i);
        return Unit.INSTANCE;
    }
}
