/*
 * Captures the inputs of HomeScreenKt.HomeContent. When invoked with a d0.j_2 and an Integer, it
 * calls HomeContent with the twenty fields in constructor order plus A6.g_2.K(1), returning
 * lb.B_2.a.
 */
package app.feed;

import app.list.GenerationCounter;
import app.calendar9.SlotContent;
import app.calendar9.SlotContent2;
import app.calendar9.SlotContent3;
import app.webview2.FeedRouter;

public final class ScreenContentAction implements Ab.p_2 {
    public final G.L_2 navState;
    public final GenerationCounter item;
    public final HomeViewModel.UiState state;
    public final float padding;
    public final FeedRouter session;
    public final StateActionFunction dataSource;
    public final Ib.m_2 store;
    public final Ab.l_2 onBack;
    public final Ab.p_2 pairHandler;
    public final Ab.l_2 firstHandler;
    public final Ab.a_2 firstAction;
    public final Ab.l_2 secondHandler;
    public final Ab.l_2 thirdHandler;
    public final SlotContent onOpen;
    public final SlotContent2 onClose;
    public final Ab.a_2 secondAction;
    public final SlotContent3 onRefresh;
    public final Ab.l_2 fourthHandler;
    public final Ab.a_2 thirdAction;
    public final Ab.a_2 fourthAction;

    /**
     * Order must mirror HomeContent's parameters because invoke passes fields by position. Five
     * Ab.l_2 handlers and four Ab.a_2 actions sit in the list, so a swap compiles but misroutes.
     * The trailing int is not stored.
     */
    public ScreenContentAction(G.L_2 navState, GenerationCounter item, HomeViewModel.UiState state, float padding, FeedRouter session, StateActionFunction dataSource, Ib.m_2 store, Ab.l_2 onBack, Ab.p_2 pairHandler, Ab.l_2 firstHandler, Ab.a_2 firstAction, Ab.l_2 secondHandler, Ab.l_2 thirdHandler, SlotContent onOpen, SlotContent2 onClose, Ab.a_2 secondAction, SlotContent3 onRefresh, Ab.l_2 fourthHandler, Ab.a_2 thirdAction, Ab.a_2 fourthAction, int i) {
        this.navState = navState;
        this.item = item;
        this.state = state;
        this.padding = padding;
        this.session = session;
        this.dataSource = dataSource;
        this.store = store;
        this.onBack = onBack;
        this.pairHandler = pairHandler;
        this.firstHandler = firstHandler;
        this.firstAction = firstAction;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.secondAction = secondAction;
        this.onRefresh = onRefresh;
        this.fourthHandler = fourthHandler;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A first argument that is not a d0.j_2 throws ClassCastException. The Integer after it is
        // only cast-checked, so null or a non-Integer also throws.
        d0.j_2 composer = (d0.j_2) first;
        ((Integer) second).getClass();
        // Unlike ScreenAction, no stored flag is used here: the last argument is always
        // A6.g_2.K(1).
        HomeScreenKt.HomeContent(this.navState, this.item, this.state, this.padding, this.session, this.dataSource, this.store, this.onBack, this.pairHandler, this.firstHandler, this.firstAction, this.secondHandler, this.thirdHandler, this.onOpen, this.onClose, this.secondAction, this.onRefresh, this.fourthHandler, this.thirdAction, this.fourthAction, composer, A6.g_2.K(1));
        return lb.B_2.a;
    }
}
