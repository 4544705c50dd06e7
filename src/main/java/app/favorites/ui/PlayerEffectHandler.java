/*
 * One class holds two unrelated callbacks, chosen by the variant that each constructor sets.
 * Variant 0 is a DisposableEffect body: it attaches a PlayerLifecycleObserver for the player to
 * the owner's lifecycle and returns a PlayerDisposable holding owner, observer and player. Variant
 * 1 handles a query string: it sets the shared state to ContentType.BACKGROUND, hands the string
 * to the QueryHandler and starts a trace for it on the ContentTracker.
 */
package app.favorites.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import app.analytics.ContentTracker;

import app.ui.components.QueryHandler;

import analytics.ContentType;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class PlayerEffectHandler implements Function1 {
    public final int variant;
    /**
     * Holds the LifecycleOwner for variant 0 and the QueryHandler for variant 1. Secondary
     * likewise holds the ExoPlayer or the ContentTracker, so every cast in invoke depends on
     * variant matching the constructor used.
     */
    public final Object primary;
    public final MutableState state;
    public final Object secondary;

    public PlayerEffectHandler(LifecycleOwner lifecycleOwner, ExoPlayer exoPlayer, MutableState mutableState) {
        this.variant = 0;
        this.primary = lifecycleOwner;
        this.secondary = exoPlayer;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                MutableState mutableState = this.state;
                ExoPlayer player = (ExoPlayer) this.secondary;
                PlayerLifecycleObserver playerLifecycleObserver = new PlayerLifecycleObserver(player, mutableState);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.primary;
                // The observer is registered here and handed to the returned disposable, which
                // receives the owner too, so it can be detached later.
                lifecycleOwner.getLifecycle().addObserver(playerLifecycleObserver);
                PlayerDisposable disposable = new PlayerDisposable(lifecycleOwner, playerLifecycleObserver, player);
                return disposable;
            default:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ContentType contentType = ContentType.BACKGROUND;
                // The state is written before the handler and tracker run, so they see BACKGROUND
                // already set.
                this.state.setValue(contentType);
                ((QueryHandler) this.primary).handle(it);
                ((ContentTracker) this.secondary).startTrace(it);
                return Unit.INSTANCE;
        }
    }

    public PlayerEffectHandler(MutableState mutableState, QueryHandler queryHandler, ContentTracker contentTracker) {
        this.variant = 1;
        this.state = mutableState;
        this.primary = queryHandler;
        this.secondary = contentTracker;
    }
}
