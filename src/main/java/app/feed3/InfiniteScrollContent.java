/*
 * Fills a lazy list with a UiState's feed items grouped under date headers. Items are bucketed by
 * their publication time, formatted with a pattern from string resources. Buckets keep the order
 * in which they are first seen, and each one emits a header, its items and a separator. A trailing
 * item holding the state and onSettled is added while the next page loads or load-more is visible.
 */
package app.feed3;

import androidx.compose.foundation.lazy.LazyListScope;

import android.content.Context;

import app.bootstrap.IndexedListLambda;
import app.content2.ContentData;
import app.feed.EffectCallbackDispatcher;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InfiniteScrollContent implements Ab.l_2 {

    public final NewsFeedViewModel.UiState viewModelState;
    public final Context context;
    public final Ab.p_2 onClickFavorite;
    public final Ab.p_2 onClickItem;
    public final Ab.a_2 onSettled;

    public InfiniteScrollContent(NewsFeedViewModel.UiState viewModelState, Context context, Ab.p_2 onClickFavorite, Ab.p_2 onClickItem, Ab.a_2 onSettled) {
        this.viewModelState = viewModelState;
        this.context = context;
        this.onClickFavorite = onClickFavorite;
        this.onClickItem = onClickItem;
        this.onSettled = onSettled;
    }

    @Override
    public Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        Bb.n_2.e(scope, "$this$InfiniteScrollLazyColumn");
        NewsFeedViewModel.UiState ui = this.viewModelState;
        Iterable items = ui.result.items;
        // Group the items by their formatted publication date, keeping insertion order.
        LinkedHashMap groups = new LinkedHashMap();
        for (Object element : items) {
            ContentData it = (ContentData) element;
            // The pattern is read from R.string.date_label_format and rebuilt for every item,
            // using the device's default time zone; items whose times format to the same text
            // share a group. With items A, B, C where A and C give the same label, the groups are
            // [A, C] then [B].
            String dateKey = DateTimeFormatter.ofPattern(this.context.getString(R.string.date_label_format)).withZone(ZoneId.systemDefault()).format(it.getPublishedAt());
            Object group = groups.get(dateKey);
            // The first sight of a key creates its list and later items append to it, so order
            // within a group follows the input.
            if (group == null) {
                ArrayList newGroup = new ArrayList();
                groups.put(dateKey, newGroup);
                group = newGroup;
            }
            ((List) group).add(element);
        }
        int idx = 0;
        for (Object groupEntry : groups.entrySet()) {
            int next = idx + 1;
            if (idx < 0) {
                mb.m_2.S();
                throw null;
            }
            Map.Entry entry = (Map.Entry) groupEntry;
            String item = (String) entry.getKey();
            List list = (List) entry.getValue();
            Bb.n_2.b(item);
            // A new EffectCallbackDispatcher wrapping onClickItem and the state is made for each
            // group.
            EffectCallbackDispatcher onClickInsight = new EffectCallbackDispatcher(7, this.onClickItem, ui);
            Ab.p_2 onClickFav = this.onClickFavorite;
            Bb.n_2.e(list, "contents");
            Bb.n_2.e(onClickFav, "onClickFavoriteToggle");
            ListHeaderItem listHeaderItem = new ListHeaderItem(item);
            LazyListScope.c(scope, null, new l0.b_2(-1470360791, listHeaderItem, true), 3);
            int contentsCount = list.size();
            IndexedListLambda itemKinds = new IndexedListLambda(CalendarWidgets.ITEM_KIND, list, 1);
            ItemListContent itemListContent = new ItemListContent(list, onClickInsight, onClickFav);
            // Adds one entry per item in the group, with kinds from IndexedListLambda and content
            // from ItemListContent.
            scope.d(contentsCount, null, itemKinds, new l0.b_2(-632812321, itemListContent, true));
            // The separator gets the group's zero-based position, such as 0 for the first date,
            // together with the whole map.
            SeparatorItem separatorItem1 = new SeparatorItem(idx, groups);
            LazyListScope.c(scope, null, new l0.b_2(-762558110, separatorItem1, true), 3);
            idx = next;
        }
        // Either flag alone is enough to add the trailing item.
        if (ui.isLoadingNextContent || ui.isVisibleLoadMore) {
            ErrorItem errorItem = new ErrorItem(this.viewModelState, this.onSettled);
            LazyListScope.c(scope, null, new l0.b_2(-1131763574, errorItem, true), 3);
        }
        return lb.B_2.a;
    }

}
