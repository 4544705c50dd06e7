/*
 * Holds three unrelated callbacks, selected by kind, that share a MutableState and a target whose
 * type depends on the kind. Kind 0 handles a boolean toggle. It sets the state to true instead of
 * forwarding the value whenever the UI state asks for the auto-play hint. Kind 1 forwards a
 * Schedule to the callback and then passes a DelayedInvokeCoroutine built on the shared state to
 * y2.b_2.n with the captured scope. Kind 2 is a DisposableEffect body that returns a
 * WebViewDisposer as its disposal result.
 */
package app.settings.ui;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import app.calendar.events.DelayedInvokeCoroutine;
import app.content.playback.WebViewDisposer;

import schedule.Schedule;

public final class EffectLambda implements Ab.l_2 {
    public final int kind;
    public final MutableState scope;
    public final Ab.l_2 callback;
    /**
     * Holds a UiState for kind 0, a coroutine scope for kind 1 and an Ab.a_2 for kind 2; the casts
     * in invoke depend on this pairing.
     */
    public final Object target;

    public EffectLambda(Ab.l_2 callback, SettingsViewModel.UiState uiState, MutableState scope) {
        this.kind = 0;
        this.callback = callback;
        this.target = uiState;
        this.scope = scope;
    }

    public EffectLambda(Ab.a_2 target, Ab.l_2 callback, MutableState scope) {
        this.kind = 2;
        this.scope = scope;
        this.target = target;
        this.callback = callback;
    }

    public EffectLambda(Ab.l_2 callback, Mb.B_2 coroutineScope, MutableState scope) {
        this.kind = 1;
        this.callback = callback;
        this.target = coroutineScope;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object argument) {
        MutableState state;
        switch (this.kind) {
            case 0: {
                SettingsViewModel.UiState uiState = (SettingsViewModel.UiState) this.target;
                Boolean value = (Boolean) argument;
                value.getClass();
                MutableState state0 = this.scope;
                // Example: if the hint flag is set and the toggle value is false, the state
                // becomes TRUE and the callback is not called.
                if (uiState.showAutoPlayHint) {
                    state = state0;
                    state.setValue(Boolean.TRUE);
                } else {
                    this.callback.invoke(value);
                }
                return lb.B_2.a;
            }
            case 1: {
                Ab.l_2 callback = this.callback;
                Schedule schedule = (Schedule) argument;
                Bb.n_2.e(schedule, "it");
                // The schedule is handed on before the delayed task is created, so the callback
                // runs even if the later step fails.
                callback.invoke(schedule);
                Mb.B_2 coroutineScope = (Mb.B_2) this.target;

                MutableState state1 = this.scope;
                DelayedInvokeCoroutine delayedTask = new DelayedInvokeCoroutine(state1, null);

                y2.b_2.n(coroutineScope, null, null, delayedTask, 3);

                return lb.B_2.a;
            }
            default: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) argument;
                Bb.n_2.e(disposableEffectScope, "$this$DisposableEffect");

                MutableState state2 = this.scope;
                Ab.a_2 target = (Ab.a_2) this.target;
                Ab.l_2 callback = this.callback;

                return new WebViewDisposer(target, callback, state2);
            }
        }
    }
}
