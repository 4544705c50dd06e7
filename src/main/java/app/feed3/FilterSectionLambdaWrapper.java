/*
 * Stores three filter states, their change callbacks and a modifier. When invoked with a composer,
 * it forwards all seven, the composer and a flags value to NewsScreenKt.FilterSection.
 */
package app.feed3;

public final class FilterSectionLambdaWrapper implements Ab.p_2 {

    public final boolean isUnreadOnly;
    public final boolean isFavoriteOnly;
    public final boolean hasIpFilter;
    public final Ab.l_2 onUnreadChange;
    public final Ab.l_2 onFavoriteChange;
    public final Ab.a_2 onIpFilterClick;
    public final androidx.compose.ui.d_2.a_2 modifier;

    /**
     * Unlike the other arguments, changed is not kept, and invoke builds its flags from a
     * constant.
     */
    public FilterSectionLambdaWrapper(boolean isUnreadOnly, boolean isFavoriteOnly, boolean hasIpFilter, Ab.l_2 onUnreadChange, Ab.l_2 onFavoriteChange, Ab.a_2 onIpFilterClick, androidx.compose.ui.d_2.a_2 modifier, int changed) {
        this.isUnreadOnly = isUnreadOnly;
        this.isFavoriteOnly = isFavoriteOnly;
        this.hasIpFilter = hasIpFilter;
        this.onUnreadChange = onUnreadChange;
        this.onFavoriteChange = onFavoriteChange;
        this.onIpFilterClick = onIpFilterClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object content, Object changed) {
        d0.j_2 composer = (d0.j_2) content;
        ((Integer) changed).intValue();
        // The constant 196609 goes through A6.g_2.K whatever flags the caller gave.
        int i = A6.g_2.K(196609);
        Ab.a_2 onIpFilterClick = this.onIpFilterClick;
        androidx.compose.ui.d_2.a_2 modifier = this.modifier;
        // Argument order follows the fields, with the composer and flags last; swapping the
        // boolean filters would still compile but would mix them up.
        NewsScreenKt.FilterSection(this.isUnreadOnly, this.isFavoriteOnly, this.hasIpFilter, this.onUnreadChange, this.onFavoriteChange, onIpFilterClick, modifier, composer, i);
        return lb.B_2.a;
    }

}
