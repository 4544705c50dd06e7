/*
 * Captures every input of HomeScreenKt.HomeScaffold, including two flag ints. When invoked with a
 * d0.j_2 and an Integer, it calls HomeScaffold with the fields in constructor order, then returns
 * lb.B_2.a. The Integer argument is only checked by a cast and never used.
 */
package app.feed;

import app.calendar9.SlotContent;
import app.calendar9.SlotContent2;
import app.calendar9.SlotContent3;
import app.ui.components.CacheStore;
import app.webview2.FeedRouter;

public final class ScreenAction implements Ab.p_2 {
    public final HomeViewModel.UiState uiState;
    public final CacheStore cacheStore;
    public final Ab.a_2 firstAction;
    public final Ab.l_2 firstHandler;
    public final Ab.l_2 secondHandler;
    public final FeedRouter feedRouter;
    public final StateActionFunction stateActionFunction;
    public final Ib.m_2 coroutineScope;
    public final Ab.l_2 thirdHandler;
    public final Ab.p_2 pairHandler;
    public final Ab.l_2 fourthHandler;
    public final SlotContent slotContent;
    public final SlotContent2 slotContent2;
    public final Ab.a_2 secondAction;
    public final SlotContent3 slotContent3;
    public final Ab.l_2 fifthHandler;
    public final Ab.a_2 thirdAction;
    public final Ab.a_2 fourthAction;
    public final Ab.a_2 fifthAction;
    public final Ab.l_2 sixthHandler;
    public final Ab.a_2 sixthAction;
    /**
     * Passed through A6.g_2.K after its lowest bit is set.
     */
    public final int changedFlags;
    /**
     * Passed through A6.g_2.K unchanged.
     */
    public final int extraChangedFlags;

    /**
     * invoke forwards the fields by position, so parameter order must mirror HomeScaffold's. Six
     * Ab.l_2 handlers and six Ab.a_2 actions sit side by side, so a swap would still compile but
     * route the wrong callback.
     */
    public ScreenAction(HomeViewModel.UiState uiState, CacheStore cacheStore, Ab.a_2 firstAction, Ab.l_2 firstHandler, Ab.l_2 secondHandler, FeedRouter feedRouter, StateActionFunction stateActionFunction, Ib.m_2 coroutineScope, Ab.l_2 thirdHandler, Ab.p_2 pairHandler, Ab.l_2 fourthHandler, SlotContent slotContent, SlotContent2 slotContent2, Ab.a_2 secondAction, SlotContent3 slotContent3, Ab.l_2 fifthHandler, Ab.a_2 thirdAction, Ab.a_2 fourthAction, Ab.a_2 fifthAction, Ab.l_2 sixthHandler, Ab.a_2 sixthAction, int changedFlags, int extraChangedFlags) {
        this.uiState = uiState;
        this.cacheStore = cacheStore;
        this.firstAction = firstAction;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.feedRouter = feedRouter;
        this.stateActionFunction = stateActionFunction;
        this.coroutineScope = coroutineScope;
        this.thirdHandler = thirdHandler;
        this.pairHandler = pairHandler;
        this.fourthHandler = fourthHandler;
        this.slotContent = slotContent;
        this.slotContent2 = slotContent2;
        this.secondAction = secondAction;
        this.slotContent3 = slotContent3;
        this.fifthHandler = fifthHandler;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthHandler = sixthHandler;
        this.sixthAction = sixthAction;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A first argument that is not a d0.j_2 throws ClassCastException here.
        d0.j_2 composer = (d0.j_2) first;
        ((Integer) second).getClass();
        // changedFlags | 1 forces bit 0 on, so 6 becomes 7 and 7 stays 7, while extraChangedFlags
        // goes in as stored. The cast first argument goes in just before the two flag values.
        HomeScreenKt.HomeScaffold(this.uiState, this.cacheStore, this.firstAction, this.firstHandler, this.secondHandler, this.feedRouter, this.stateActionFunction, this.coroutineScope, this.thirdHandler, this.pairHandler, this.fourthHandler, this.slotContent, this.slotContent2, this.secondAction, this.slotContent3, this.fifthHandler, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthHandler, this.sixthAction, composer, A6.g_2.K(this.changedFlags | 1), A6.g_2.K(this.extraChangedFlags));
        return lb.B_2.a;
    }
}
