/*
 * Captures every argument of one SoundCheckScreen call, including the UI state, three actions, the
 * change handler, the navigator and the allowed and denied callbacks. The call can then be
 * replayed later as a function of a Composer and a changed mask.
 */
package app.soundcheck;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.support.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ScreenRenderer implements Function2 {
    public final int changed;
    public final Function1 onChange;
    public final Function2 navigator;
    public final Function0 onAllowed;
    public final Function0 onDenied;
    public final SpotDetailViewModel.SpotDetailUiState uiState;
    public final Function0 action;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;

    public ScreenRenderer(SpotDetailViewModel.SpotDetailUiState uiState, Function0 action, Function0 secondaryAction, Function0 tertiaryAction, Function1 onChange, Function2 navigator, Function0 onAllowed, Function0 onDenied, int changed) {
        this.uiState = uiState;
        this.action = action;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.onChange = onChange;
        this.navigator = navigator;
        this.onAllowed = onAllowed;
        this.onDenied = onDenied;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the stored changed mask is used, with its lowest bit set (0 becomes 1). The mask
        // passed to invoke is unboxed and then ignored, and a non-Integer there throws
        // ClassCastException.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        SoundCheckScreenKt.SoundCheckScreen(this.uiState, this.action, this.secondaryAction, this.tertiaryAction, this.onChange, this.navigator, this.onAllowed, this.onDenied, composer, flags);
        return Unit.a;
    }
}
