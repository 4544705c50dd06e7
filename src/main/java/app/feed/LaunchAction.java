/*
 * Captures the inputs of HomeScreenKt.HomeRoute. When invoked with a d0.j_2 and an Integer, it
 * calls HomeRoute with the twelve fields in field order, that first argument and A6.g_2.K(513),
 * then returns lb.B_2.a.
 */
package app.feed;

import app.favorites.ui.PlayerViewBinder;
import app.main.ContentNavigator;
import app.calendar9.MainNavActions;
import app.calendar9.SlotContent;
import app.calendar9.SlotContent2;
import app.calendar9.SlotContent3;
import app.ui.components.CacheStore;
import app.ui.components.ErrorContentLambda;
import app.webview2.FeedRouter;

public final class LaunchAction implements Ab.p_2 {
    public final PlayerViewBinder scope;
    public final HomeViewModel viewModel;
    public final CacheStore repository;
    public final FeedRouter session;
    public final StateActionFunction dataSource;
    public final Ib.m_2 store;
    public final ErrorContentLambda config;
    public final ContentNavigator onTicket;
    public final SlotContent onOpen;
    public final SlotContent2 onClose;
    public final SlotContent3 onRefresh;
    public final MainNavActions onError;

    /**
     * Parameter order must match HomeRoute's because invoke forwards the fields by position; the
     * trailing int is accepted but not stored.
     */
    public LaunchAction(PlayerViewBinder scope, HomeViewModel viewModel, CacheStore repository, FeedRouter session, StateActionFunction dataSource, Ib.m_2 store, ErrorContentLambda config, ContentNavigator onTicket, SlotContent onOpen, SlotContent2 onClose, SlotContent3 onRefresh, MainNavActions onError, int i) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.repository = repository;
        this.session = session;
        this.dataSource = dataSource;
        this.store = store;
        this.config = config;
        this.onTicket = onTicket;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The next statement casts the second argument to Integer only as a check: anything else
        // throws ClassCastException and null throws NullPointerException. Its value is not used.
        d0.j_2 composer = (d0.j_2) first;
        ((Integer) second).getClass();
        HomeScreenKt.HomeRoute(this.scope, this.viewModel, this.repository, this.session, this.dataSource, this.store, this.config, this.onTicket, this.onOpen, this.onClose, this.onRefresh, this.onError, composer, A6.g_2.K(513));
        return lb.B_2.a;
    }
}
