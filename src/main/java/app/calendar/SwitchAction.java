/*
 * Packs nineteen zero-argument actions into one Function0 class. The kind chosen at construction
 * selects a switch branch, which casts the stored target to the type it expects and then either
 * returns a value or performs a side effect and returns Unit. Several branches update a
 * MutableStateFlow with a compare-and-set retry loop, so concurrent updates are not lost. A target
 * of the wrong type fails with ClassCastException when invoke runs, not at construction.
 */
package app.calendar;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.net.Uri;

import app.home.HomeController;
import app.home.HomeStateHolder;
import app.player.PlayerState;
import app.player.PlayerStateHolder;
import app.sdk.SdkServices;
import app.values.ValueProvider;

import com.jaldavan.npf.sdk.core.g3_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SwitchAction implements Function0 {
    /**
     * Selects the branch: 0 to 17 have their own cases, and any other value, negative ones
     * included, reaches the default reload.
     */
    public final int kind;
    /**
     * Its required type depends on kind, from a Command for kind 0 to a NewsController for the
     * default.
     */
    public final Object target;

    public SwitchAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Stays null unless kind 5 finds a fragment, so null is kind 5's result for a missing url
        // or fragment.
        kotlin.Pair pair = null;
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                // Reading the companion initialises Manager.
                app.core.Manager.Companion companion = app.core.Manager.Companion;
                ((app.commands.Command) obj).execute();
                return Unit.INSTANCE;
            }
            case 1:
                // Returns the provider's value directly rather than Unit.
                return ((ValueProvider) obj).provide();
            case 2: {
                SdkServices services = (SdkServices) obj;
                services.getClass();
                // A new g3_2 wrapping a new ServiceLambda is built on each call; the getClass call
                // above throws NullPointerException first if services is null.
                return new g3_2(new app.bridge.ServiceLambda(2, services));
            }
            case 3:
                return ((SdkServices.ServiceProvider) obj).this$0.getBaasAccountService();
            case 4:
                return obj;
            case 5: {
                app.links.LinkData linkData = (app.links.LinkData) obj;
                String str = linkData.url;
                if (str != null) {
                    Uri uri = Uri.parse(str);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                    // Only when a fragment exists is the url parsed again and the fragment split;
                    // parseFragment fills both the list and the builder, which become the pair's
                    // first and second values.
                    if (uri.getFragment() != null) {
                        ArrayList arrayList = new ArrayList();
                        Uri uri2 = Uri.parse(str);
                        Intrinsics.checkNotNullExpressionValue(uri2, "parse(...)");
                        String fragment = uri2.getFragment();
                        StringBuilder sb = new StringBuilder();
                        Intrinsics.checkNotNull(fragment);
                        app.links.LinkData.parseFragment(fragment, arrayList, sb);
                        String sb2 = sb.toString();
                        pair = new kotlin.Pair(arrayList, sb2);
                    }
                }
                return pair;
            }
            case 6:
                ((androidx.room.c_2) obj).getClass();
                return Unit.INSTANCE;
            case 7: {
                MutableStateFlow state = ((app.main.MainStateHolder) obj).state;
                // The state changes only while enabled is false; when it is true, the action does
                // nothing.
                if (!((app.main.MainStateHolder.State) state.getValue()).enabled) {
                    Object value;
                    // compareAndSet fails if another writer replaced the value after getValue, and
                    // the loop then rebuilds the copy from the newer value.
                    while (!state.compareAndSet(value = state.getValue(),
                            app.main.MainStateHolder.State.copy$default((app.main.MainStateHolder.State) value, null, false, false, false, 0L, 59))) {}
                }
                return Unit.INSTANCE;
            }
            case 8:
                HomeController.refresh((HomeController) obj);
                return Unit.INSTANCE;
            case 9: {
                MutableStateFlow state = ((HomeStateHolder) obj).state;
                Object value;
                // The same retry loop without a precondition, so the copy is always written
                // whatever the current state holds.
                while (!state.compareAndSet(value = state.getValue(), HomeStateHolder.State.copy$default((HomeStateHolder.State) value, null, 3))) {}
                return Unit.INSTANCE;
            }
            case 10:
                ((app.detail.DetailController) obj).refresh();
                return Unit.INSTANCE;
            case 11: {
                MutableStateFlow state = ((app.settings.SettingsStateHolder) obj).state;
                Object current;
                do {
                    Object value;
                    current = value = state.getValue();
                    ((app.settings.SettingsStateHolder.State) value).getClass();
                } while (!state.compareAndSet(current, new app.settings.SettingsStateHolder.State(true)));
                return Unit.INSTANCE;
            }
            case 12:
                ((app.sync.SyncController) obj).start();
                return Unit.INSTANCE;
            case 13: {
                MutableStateFlow state = ((app.profile.ProfileStateHolder) obj).state;
                Object value;
                // The same read, copy and compare loop, rebuilding from the latest profile state
                // after every failed attempt.
                while (!state.compareAndSet(value = state.getValue(),
                        app.profile.ProfileStateHolder.State.copy$default((app.profile.ProfileStateHolder.State) value, false, null, true, false, 11))) {}
                return Unit.INSTANCE;
            }
            case 14: {
                app.search.SearchStateHolder holder = (app.search.SearchStateHolder) obj;
                MutableStateFlow state;
                Object value;
                do {
                    state = holder.state;
                } while (!state.compareAndSet(value = state.getValue(),
                        app.search.SearchStateHolder.State.copy$default((app.search.SearchStateHolder.State) value, null, false, false, false, 15)));
                return Unit.INSTANCE;
            }
            case 15:
                // The cast throws ClassCastException if the target is not a DataSource; otherwise
                // the target is returned unchanged.
                return (app.media.DataSource) obj;
            case 16: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                // Enters picture-in-picture mode with default parameters on the activity that
                // findActivity resolves from the context.
                app.util.ContextUtils.findActivity(context).enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
                return Unit.INSTANCE;
            }
            case 17: {
                MutableStateFlow state = ((PlayerStateHolder) obj).state;
                Object current;
                PlayerState playerState;
                do {
                    Object value;
                    current = value = state.getValue();
                    playerState = (PlayerState) value;
                    // Throws if the flow ever holds null, before any copy is attempted.
                    Intrinsics.checkNotNullParameter(playerState, "current");
                } while (!state.compareAndSet(current, PlayerState.copy$default(playerState, false, false, false, true, null, null, false, null, null, 503)));
                return Unit.INSTANCE;
            }
            default:
                ((app.news.NewsController) obj).reload();
                return Unit.INSTANCE;
        }
    }
}
