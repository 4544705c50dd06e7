/*
 * Single-argument callback with three behaviours picked by variant. Variant 0 copies the boolean
 * state into the PlayerView's player as playWhenReady. Variant 1 stores a BrowserOpenAction in the
 * state. Any other value stores the Boolean argument in the state.
 */
package app.favorites.ui;

import androidx.media3.ui.PlayerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import navigation.BrowserOpenAction;

import kotlin.jvm.functions.Function1;

import androidx.media3.common.Player;

public final class PlayerViewBinder implements Function1 {
    public final int variant;
    public final MutableState state;

    public PlayerViewBinder(int variant, MutableState mutableState) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Player player = ((PlayerView) obj).getPlayer();
                // A view with no player attached is skipped, and the state is not read.
                if (player != null) {
                    player.setPlayWhenReady((Boolean) this.state.getValue());
                }
                return Unit.INSTANCE;
            case 1:
                BrowserOpenAction action = (BrowserOpenAction) obj;
                Intrinsics.checkNotNullParameter(action, "it");
                this.state.setValue(action);
                return Unit.INSTANCE;
            default:
                Boolean value = (Boolean) obj;
                // This call only unboxes, so a null argument throws here before the state is
                // written.
                value.booleanValue();
                this.state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
