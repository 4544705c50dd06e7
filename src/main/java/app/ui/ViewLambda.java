/*
 * Bundles one-argument callbacks, each using one value captured at construction: placing a layout
 * child, drawing a background image, checking a saved-state key, wiring a JavaScript bridge,
 * describing a serial element, filling a lazy list, opening a URL, setting bottom-tab navigation
 * options, creating a video player view, applying a zoom transform and running a bottom bar
 * action. Both the argument and the captured value are cast to the types the chosen case expects,
 * so they must match the case index. Cases that only act return Unit.
 */
package app.ui;

import analytics.ScreenName;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import announcement.ui.ComposableLambdas;
import announcement.ui.WithdrawButtonItem;

import app.actions.WebViewViewModel;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import app.content.playback.TransformState;
import app.home.NavigationLambda;
import app.nav.BottomBarItem;
import app.nav.TopNavigationController;
import app.ui.components.CacheStore;
import kotlin.jvm.internal.Intrinsics;
import app.util.SavedStateHolder;
import app.webview.JsBridgeEndpoint;

import bottomnav.BottomNavScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import drawing.DrawImageHelper;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.ImageBitmap;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;

import androidx.compose.foundation.lazy.LazyListScope;

import timber.log.Timber;

import androidx.navigation.NavGraph;
import androidx.navigation.NavOptionsBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;
import com.jaldavan.aquavast.R;

// Function1 lambdas with one captured value, selected by case index.
public final class ViewLambda implements Function1 {
    public final int caseIndex;
    /**
     * Its type depends on the case: for example a Placeable for case 0, an ImageBitmap for case 1
     * and an ExoPlayer for case 8.
     */
    public final Object captured;

    public ViewLambda(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object argument) {
        switch (this.caseIndex) {
            case 0: {
                Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                Placeable placeable = (Placeable) this.captured;
                // Placed at the parent's origin with zero z-index and no offset.
                scope.place(placeable, 0, 0, 0.0f);
                return Unit.INSTANCE;
            }
            case 1: {
                DrawScope drawScope = (DrawScope) argument;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                ImageBitmap image = (ImageBitmap) this.captured;
                // Scales the image to 386x397 units of a 366-unit-wide reference, centred horizontally and aligned to the bottom.
                float width = Float.intBitsToFloat((int) (DrawImageHelper.getSize(drawScope) >> 32));
                // The size packs the width in its high 32 bits as float bits. For a 732-wide area
                // the scale is 2, giving a 772 by 794 image.
                float drawWidth = 386 * (width / 366.0f);
                float drawHeight = (width / 366.0f) * 397;
                float currentWidth = Float.intBitsToFloat((int) (DrawImageHelper.getSize(drawScope) >> 32));
                // Continuing the example, (772 - 732) / 2 = 20, so the image is shifted 20 to the
                // left to stay centred.
                int offsetX = (int) ((drawWidth - currentWidth) / 2.0f);
                float currentHeight = Float.intBitsToFloat((int) (DrawImageHelper.getSize(drawScope) & 0xffffffffL));
                // X goes in the high 32 bits and Y in the low 32; for a 700-high area Y is -(794 -
                // 700) = -94, so the extra height falls above the top and the image bottom meets
                // the area bottom.
                long dstOffset = (((long) (-((int) (drawHeight - currentHeight)))) & 0xffffffffL) | (((long) (-offsetX)) << 32);
                // The draw size is drawWidth by drawHeight truncated to whole units, packed the
                // same way.
                DrawImageHelper.drawImage(drawScope, image, 0L, 0L, dstOffset, (((long) ((int) drawWidth)) << 32) | (((long) ((int) drawHeight)) & 0xffffffffL), 0.0f, null, null, 0, 0, 998);
                return Unit.INSTANCE;
            }
            case 2: {
                String key = (String) argument;
                Intrinsics.checkNotNullParameter(key, "key");
                SavedStateHolder holder = (SavedStateHolder) this.captured;
                Object bundle = holder.bundle;
                // A missing bundle counts as a missing key, so the result is true.
                boolean missing = bundle == null || !((Bundle) bundle).containsKey(key);
                return Boolean.valueOf(missing);
            }
            case 3: {
                WebView webView = (WebView) argument;
                Intrinsics.checkNotNullParameter(webView, "webView");
                WebViewViewModel viewModel = (WebViewViewModel) this.captured;
                Timber.Forest log = Timber.Forest;
                log.tag("BraneZaViewModel");
                String baseUrl = viewModel.getBaseUrl();
                log.d("createJsBridgeInterface: " + baseUrl);
                JsBridgeEndpoint jsBridgeEndpoint = new JsBridgeEndpoint(baseUrl, viewModel.getDispatcher());
                // Page scripts reach the endpoint under the name aquavast; it gets the view
                // model's base URL and dispatcher when it is created.
                webView.addJavascriptInterface(jsBridgeEndpoint, "aquavast");
                return Unit.INSTANCE;
            }
            case 4: {
                int index = ((Integer) argument).intValue();
                SerialDescriptor items = (SerialDescriptor) this.captured;
                String label = items.getElementName(index);
                // For index 0 of an element named id whose descriptor serial name is kotlin.Int,
                // this gives "id: kotlin.Int".
                return label + ": " + items.getElementDescriptor(index).getSerialName();
            }
            case 5: {
                LazyListScope scope = (LazyListScope) argument;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                scope.item(null, null, ComposableLambdas.INSTANCE.getDetailItemLambda());
                scope.item(null, null, ComposableLambdas.INSTANCE.getWithdrawItemLambda());
                WithdrawButtonItem withdrawButtonItem = new WithdrawButtonItem((Function0) this.captured);
                // Items are added in order: detail, withdraw, then a button that runs the captured
                // callback.
                scope.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-173434115, true, withdrawButtonItem));
                return Unit.INSTANCE;
            }
            case 6: {
                String url = (String) argument;
                Intrinsics.checkNotNullParameter(url, "url");
                ScreenName screenName = ScreenName.SPOT_SPECIAL_CONTENT;
                Boolean bool = Boolean.FALSE;
                NavigationLambda callback = new NavigationLambda(12);
                ((Function4) this.captured).invoke(url, screenName, bool, callback);
                return Unit.INSTANCE;
            }
            case 7: {
                // Pops up to the graph's start destination, saving its state, and restores state on return.
                NavOptionsBuilder builder = (NavOptionsBuilder) argument;
                Intrinsics.checkNotNullParameter(builder, "$this$navigate");
                // The id comes from the controller's current graph, so it follows whatever graph
                // is set at navigate time.
                int startId = NavGraph.findStartDestination(((TopNavigationController) this.captured).getNavController().getGraph()).getId();
                builder.popUpTo(startId, popUpTo -> {
                    popUpTo.setSaveState(true);
                    return Unit.INSTANCE;
                });
                // Single top stops a second copy of the destination being added when it is already
                // on top of the stack.
                builder.setLaunchSingleTop(true);
                builder.setRestoreState(true);
                return Unit.INSTANCE;
            }
            case 8: {
                Context ctx = (Context) argument;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                // Inflates the layout without a parent and returns the inner player view, not the
                // layout root, bound to the captured player.
                PlayerView playerView = (PlayerView) LayoutInflater.from(ctx).inflate(R.layout.player_view_layout, null, false).findViewById(R.id.player_view);
                playerView.setPlayer((ExoPlayer) this.captured);
                return playerView;
            }
            case 9: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) argument;
                Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
                TransformState state = (TransformState) this.captured;
                // Both axes use the same scale so the content keeps its proportions; the offsets
                // are read from state each time the block runs.
                layerScope.setScaleX(state.getScale());
                layerScope.setScaleY(state.getScale());
                layerScope.setTranslationX(((Number) state.getOffsetX().getValue()).floatValue());
                layerScope.setTranslationY(((Number) state.getOffsetY().getValue()).floatValue());
                return Unit.INSTANCE;
            }
            default: {
                BottomBarItem item = (BottomBarItem) argument;
                Intrinsics.checkNotNullParameter(item, "it");
                CacheStore store = (CacheStore) this.captured;
                Object navScope = item.getNavScope();
                // The action is looked up by the tab's nav scope; a tab with no stored entry does
                // nothing.
                Function0 action = (Function0) store.getEntries().get(navScope);
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
