/*
 * Fills a LazyColumn with three sections in this order: a keyed header item, one row for each
 * entry of the UI state's contents list, and a keyed footer item. The header and footer are
 * composable lambdas built from the captured callbacks, sizes and state. The rows take their key,
 * content type and body from helper lambdas that all share the same contents list. When contents
 * is null, no rows are emitted, but the header and footer still are. Every field is set once in
 * the constructor and read again on each invoke.
 */
package app.feed;

import app.calendar9.SlotContent;
import app.calendar9.SlotContent2;
import app.calendar9.SlotContent3;
import app.home.ui.DorveRenSize;
import app.home.ui.MoviePanelPlayerState;
import app.home.ui.MoviePanelState;
import app.list.GenerationCounter;
import app.list.ItemKeyFactory;
import app.list.ListItemContent;
import app.list.MultiCaseLambda;
import app.webview2.FeedRouter;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import kotlin.Unit;
import lazylist.ItemTypeLambda;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.internal.Intrinsics;

public final class LazyListContent implements Function1 {
    public final float spacing;
    public final float padding;
    public final Function0 footer;
    public final Function0 bottomBar;
    public final Function0 headerBuilder;
    public final Function0 emptyContent;
    public final Function1 itemBuilder;
    public final Function1 onItemClick;
    public final Function1 onSelect;
    public final Function2 rowContent;
    public final StateActionFunction colors;
    public final HomeViewModel.UiState listData;
    public final LazyListState listState;
    /**
     * Passed only to the row bodies, after a null check in invoke.
     */
    public final GenerationCounter animationTracker;
    public final DorveRenSize uiActions;
    public final MoviePanelPlayerState navigator;
    public final MoviePanelState sheetState;
    public final CoroutineScope scope;
    public final FeedRouter itemModel;
    public final Density density;
    public final SlotContent errorState;
    public final SlotContent2 loadState;
    public final SlotContent3 paging;

    public LazyListContent(float spacing, float padding, Function0 footer, Function0 bottomBar, Function0 headerBuilder, Function0 emptyContent, Function1 itemBuilder, Function1 onItemClick, Function1 onSelect, Function2 rowContent, StateActionFunction colors, HomeViewModel.UiState listData, LazyListState listState, GenerationCounter animationTracker, DorveRenSize uiActions, MoviePanelPlayerState navigator, MoviePanelState sheetState, CoroutineScope scope, FeedRouter itemModel, Density density, SlotContent errorState, SlotContent2 loadState, SlotContent3 paging) {
        this.listData = listData;
        this.uiActions = uiActions;
        this.density = density;
        this.listState = listState;
        this.itemBuilder = itemBuilder;
        this.headerBuilder = headerBuilder;
        this.spacing = spacing;
        this.onItemClick = onItemClick;
        this.itemModel = itemModel;
        this.scope = scope;
        this.colors = colors;
        this.padding = padding;
        this.onSelect = onSelect;
        this.footer = footer;
        this.animationTracker = animationTracker;
        this.navigator = navigator;
        this.sheetState = sheetState;
        this.rowContent = rowContent;
        this.bottomBar = bottomBar;
        this.paging = paging;
        this.errorState = errorState;
        this.loadState = loadState;
        this.emptyContent = emptyContent;
    }

    @Override
    public Object invoke(Object lazyListScope__v) {
        LazyListScope lazyListScope = (LazyListScope) lazyListScope__v;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        ViewModelStore.Key key = ViewModelStore.Key.instance;
        // The header body receives the list state, UI state, the item and click callbacks, the
        // router, the scope, the colors, and the spacing and padding. Its fixed key gives the
        // header a stable identity.
        ComposableLambda l_lambda = new ComposableLambda(-109439160, new PageListItem(this.uiActions, this.density, this.listState, this.listData, this.itemBuilder, this.footer, this.spacing, this.onItemClick, this.itemModel, this.scope, this.colors, this.padding, this.onSelect, this.bottomBar), true);
        LazyListScope.item(lazyListScope, key, l_lambda, 2);
        HomeViewModel.UiState uiState = this.listData;
        List contents = uiState.contents;
        // A null contents list emits no rows; an empty list still reaches items, with a count of
        // 0.
        if (contents != null) {
            Function2 rowContent = this.rowContent;
            // Row builder bound to rowContent and the same contents list; the item body below uses
            // it.
            SwitchLambda rowBuilder = new SwitchLambda(1, rowContent, contents);
            LazyListState listState = this.listState;
            // Null checks on the list state and the tracker before the row body captures them.
            Intrinsics.checkNotNullParameter(listState, "listState");
            GenerationCounter animationTracker = this.animationTracker;
            Intrinsics.checkNotNullParameter(animationTracker, "animationTracker");
            MoviePanelPlayerState navigator = this.navigator;
            MoviePanelState sheetState = this.sheetState;
            ItemKeyFactory l_func = new ItemKeyFactory(0);
            // The item count comes from this size, read once. The key, type and body lambdas all
            // index into the same list object.
            int size = contents.size();
            MultiCaseLambda l_multi = new MultiCaseLambda(0, l_func, contents);
            ItemTypeLambda l_itemtype = new ItemTypeLambda(1, contents);
            ComposableLambda l_lambda3 = new ComposableLambda(-1091073711, new ListItemContent(contents, sheetState, listState, animationTracker, rowBuilder, navigator, contents), true);
            lazyListScope.items(size, l_multi, l_itemtype, l_lambda3);
        }
        // The footer is added after the rows under its own fixed key, so it stays last whether or
        // not any rows were emitted.
        Object key2 = ViewModelStore.Footer.instance;
        SlotContent3 value = paging;
        SlotContent sLOT = errorState;
        SlotContent2 sLOT_2 = loadState;
        Function0 function0 = emptyContent;
        Function0 function02 = headerBuilder;
        HomeViewModel.UiState value2 = listData;
        // The footer body gets the UI state, the header builder, the paging, error and load slots,
        // and the empty-content callback.
        ErrorRetryAction l__2 = new ErrorRetryAction(value2, function02, value, sLOT, sLOT_2, function0);
        ComposableLambda l_lambda4 = new ComposableLambda(-858970831, l__2, true);
        LazyListScope.item(lazyListScope, key2, l_lambda4, 2);
        return Unit.INSTANCE;
    }
}
