package app.soundcheck;

import Ab.a_2;
import Ab.l_2;
import Ab.p_2;

import app.support.ComposeUtils;

import d0.j_2;

import lb.B_2;

/**
 * Recomposition body that replays SoundCheckScreen with the captured arguments. The changed
 * argument it is called with is ignored.
 */
public final class ScreenRenderer implements p_2 {
    public final int changed;
    public final l_2 onChange;
    public final p_2 navigator;
    public final a_2 onAllowed;
    public final a_2 onDenied;
    public final SpotDetailViewModel.SpotDetailUiState uiState;
    public final a_2 action;
    public final a_2 secondaryAction;
    public final a_2 tertiaryAction;

    public ScreenRenderer(SpotDetailViewModel.SpotDetailUiState uiState, a_2 action, a_2 secondaryAction, a_2 tertiaryAction, l_2 onChange, p_2 navigator, a_2 onAllowed, a_2 onDenied, int changed) {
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
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the captured flags before updating them; for example, changed 6
        // becomes 7.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        SoundCheckScreenKt.SoundCheckScreen(this.uiState, this.action, this.secondaryAction, this.tertiaryAction, this.onChange, this.navigator, this.onAllowed, this.onDenied, composer, flags);
        return B_2.a;
    }
}
