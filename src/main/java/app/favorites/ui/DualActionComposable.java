/*
 * Restart lambda for the RetryPanel composable. It captures the loading and error flags, the
 * modifier and the retry and dismiss callbacks, and replays them into RetryPanel with the Composer
 * that Compose passes as the first argument.
 */
package app.favorites.ui;

import androidx.compose.ui.Modifier;

import app.support.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionComposable implements Function2 {
    public final boolean isLoading;
    public final boolean hasError;
    public final Modifier modifier;
    public final Function0 onRetry;
    public final Function0 onDismiss;

    public DualActionComposable(boolean isLoading, boolean hasError, Modifier modifier, Function0 onRetry, Function0 onDismiss, int changed) {
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.modifier = modifier;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second invoke argument is ignored. The flags come from the constant 1, not from the
        // constructor's changed value.
        RetryPanelKt.RetryPanel(this.isLoading, this.hasError, this.modifier, this.onRetry, this.onDismiss, (Composer) obj, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
