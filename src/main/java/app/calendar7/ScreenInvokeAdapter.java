/*
 * Captures the navigation state, cache, repository, deep-link event, calendar and page states, and
 * four function objects, then calls CalendarScreenKt.MainScaffold with them when invoked. Only
 * invoke's first argument, cast to d0.j_2, comes from the caller. The final int comes from the
 * constant 65 passed through A6.g_2.K, not from any stored value, so every invoke sends that same
 * argument.
 */
package app.calendar7;

import app.calendar.navigation.CalendarState;
import app.calendar9.CalendarPageState;
import app.feed.StateActionFunction;
import app.feed.SwitchLambda;
import app.feed.SwitchLambda2;
import app.navigation.MainNavState;
import app.ui.components.CacheStore;
import app.ui.components.SwitchActionFunction;

public final class ScreenInvokeAdapter implements Ab.p_2 {
    public final CacheStore $cacheStore;
    public final CalendarRepository $calendarRepository;
    public final CalendarState $calendarState;
    public final MainNavState $navState;
    public final OpenCalendarDetailDeepLinkEvent $openDetailDeepLinkEvent;
    public final CalendarPageState $pageState;
    public final SwitchActionFunction $stateAction;
    /**
     * The field names do not match the types: $switchLambda holds a StateActionFunction,
     * $stateAction holds a SwitchActionFunction, and $switchLambda3 holds a SwitchLambda.
     */
    public final StateActionFunction $switchLambda;
    public final SwitchLambda2 $switchLambda2;
    public final SwitchLambda $switchLambda3;

    // The trailing int argument is not used.
    public ScreenInvokeAdapter(MainNavState mainNavState, CacheStore cacheStore, CalendarRepository calendarRepository, OpenCalendarDetailDeepLinkEvent openCalendarDetailDeepLinkEvent, CalendarState calendarState, CalendarPageState calendarPageState, StateActionFunction stateActionFunction, SwitchActionFunction switchActionFunction, SwitchLambda2 switchLambda2, SwitchLambda switchLambda, int i) {
        this.$navState = mainNavState;
        this.$cacheStore = cacheStore;
        this.$calendarRepository = calendarRepository;
        this.$openDetailDeepLinkEvent = openCalendarDetailDeepLinkEvent;
        this.$calendarState = calendarState;
        this.$pageState = calendarPageState;
        // Each field is filled from the parameter in the same position, so the MainScaffold call
        // receives them in constructor order despite the names.
        this.$switchLambda = stateActionFunction;
        this.$stateAction = switchActionFunction;
        this.$switchLambda2 = switchLambda2;
        this.$switchLambda3 = switchLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The arguments are in constructor order, followed by the d0.j_2 value and then
        // A6.g_2.K(65).
        CalendarScreenKt.MainScaffold(this.$navState, this.$cacheStore, this.$calendarRepository, this.$openDetailDeepLinkEvent, this.$calendarState, this.$pageState, this.$switchLambda, this.$stateAction, this.$switchLambda2, this.$switchLambda3, (d0.j_2) p1, A6.g_2.K(65));
        return lb.B_2.a;
    }
}
