/*
 * Captures a screen's arguments and flags so the composer can run the screen content again: each
 * invoke passes the same captured values, with the given Composer, to EventLogger.content. The
 * second argument is ignored; the changed flags come only from the stored bits.
 */
package app.ui;

import androidx.compose.ui.d_2;

import app.handlers.ActionDispatchLambda;
import app.handlers.ScreenViewModel;
import app.support.ComposeUtils;

import kotlin.Unit;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import theme.ThemeConfig;

// Recomposition lambda that calls the screen content again with the captured arguments.
public final class ScreenContentLambda implements Function2 {
    public final ScreenViewModel viewModel;
    public final d_2 modifier;
    public final Function1 onBack;
    public final ActionDispatchLambda uiState;
    public final ThemeConfig theme;
    public final ScrollState scrollState;
    /**
     * Changed-parameter bits from the original call, updated afresh on each restart.
     */
    public final int changedBits;
    /**
     * Marks which parameters take their default values.
     */
    public final int defaultBits;

    public ScreenContentLambda(ScreenViewModel viewModel, d_2 modifier, Function1 onBack, ActionDispatchLambda uiState, ThemeConfig theme, ScrollState scrollState, int changedBits, int defaultBits) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onBack = onBack;
        this.uiState = uiState;
        this.theme = theme;
        this.scrollState = scrollState;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Fails with ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on every restart before the flags are updated. The default mask is passed
        // on unchanged.
        int changed = ComposeUtils.updateChangedFlags(this.changedBits | 1);
        int defaults = this.defaultBits;
        ScreenViewModel viewModel = this.viewModel;
        d_2 modifier = this.modifier;
        Function1 onBack = this.onBack;
        ActionDispatchLambda uiState = this.uiState;
        ThemeConfig theme = this.theme;
        ScrollState scrollState = this.scrollState;
        // Arguments go in the same order they were captured, followed by the composer and both bit
        // masks.
        EventLogger.content(viewModel, modifier, onBack, uiState, theme, scrollState, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
