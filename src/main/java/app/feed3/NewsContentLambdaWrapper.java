/*
 * Captures every argument of NewsScreenKt.NewsContent, eleven values plus a flags int. When
 * invoked with a composer, it calls NewsContent with them in the same order, after setting bit 0
 * of the stored flags and passing them through A6.g_2.K.
 */
package app.feed3;

public final class NewsContentLambdaWrapper implements Ab.p_2 {

    public final NewsFeedViewModel.UiState uiState;
    public final Ab.a_2 onRetry;
    public final Ab.a_2 onFavoriteClick;
    public final Ab.a_2 onLoadMore;
    public final Ab.l_2 onUnreadChange;
    public final Ab.l_2 onFavoriteOnlyChange;
    public final Ab.l_2 onIpFilterChange;
    public final Ab.p_2 itemContent;
    public final Ab.a_2 onClearFilter;
    public final Ab.a_2 onDismissDialog;
    public final Ab.p_2 dialogContent;
    /**
     * Flags given at construction; invoke reads them on each call and never changes them.
     */
    public final int changed;

    public NewsContentLambdaWrapper(NewsFeedViewModel.UiState uiState, Ab.a_2 onRetry, Ab.a_2 onFavoriteClick, Ab.a_2 onLoadMore, Ab.l_2 onUnreadChange, Ab.l_2 onFavoriteOnlyChange, Ab.l_2 onIpFilterChange, Ab.p_2 itemContent, Ab.a_2 onClearFilter, Ab.a_2 onDismissDialog, Ab.p_2 dialogContent, int changed) {
        this.uiState = uiState;
        this.onRetry = onRetry;
        this.onFavoriteClick = onFavoriteClick;
        this.onLoadMore = onLoadMore;
        this.onUnreadChange = onUnreadChange;
        this.onFavoriteOnlyChange = onFavoriteOnlyChange;
        this.onIpFilterChange = onIpFilterChange;
        this.itemContent = itemContent;
        this.onClearFilter = onClearFilter;
        this.onDismissDialog = onDismissDialog;
        this.dialogContent = dialogContent;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object content, Object changed) {
        d0.j_2 composer = (d0.j_2) content;
        ((Integer) changed).intValue();
        // ORing with 1 always sets the low bit, so 8 becomes 9 and 9 stays 9.
        int i = A6.g_2.K(this.changed | 1);
        Ab.a_2 onDismissDialog = this.onDismissDialog;
        Ab.p_2 dialogContent = this.dialogContent;
        // Parameter order must match NewsContent exactly. Neighbours such as the three Ab.l_2
        // change callbacks share a type, so a swap would still compile.
        NewsScreenKt.NewsContent(uiState, onRetry, onFavoriteClick, onLoadMore, onUnreadChange, onFavoriteOnlyChange, onIpFilterChange, itemContent, onClearFilter, onDismissDialog, dialogContent, composer, i);
        return lb.B_2.a;
    }

}
