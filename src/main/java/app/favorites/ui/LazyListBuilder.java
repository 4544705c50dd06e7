/*
 * LazyColumn content builder that adds one lazy item per element of FavoriteIp.entries. Each item
 * is rendered through FavoriteIpItemContent with the shared edit flag, selection set and toggle
 * callback.
 */
package app.favorites.ui;

import androidx.compose.foundation.lazy.LazyListScope;

import app.nintendo.model.FavoriteIp;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListBuilder implements Function1 {
    public final boolean editable;
    public final Set selectedItems;
    public final Function2 onToggle;

    public LazyListBuilder(boolean editable, Set selectedItems, Function2 onToggle) {
        this.editable = editable;
        this.selectedItems = selectedItems;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // The item count is the size of FavoriteIp.entries, not the size of the selection set.
        FavoriteIp.Companion.getClass();
        // The key is null, so items are identified only by position. The item content receives the
        // index and is wrapped in a ComposableLambda so Compose can track it.
        LazyListScope.items(lazyListScope, FavoriteIp.entries.size(), null, new ComposableLambda(-1885001686, new FavoriteIpItemContent(this.editable, this.selectedItems, this.onToggle), true), 6);
        return Unit.INSTANCE;
    }
}
