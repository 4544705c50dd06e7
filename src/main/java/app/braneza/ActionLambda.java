/*
 * Adapts two callbacks to one Kotlin Function1. The caseIndex given at construction picks the
 * branch, and the four captured objects are cast to whatever that branch needs. Branch 0 turns a
 * SectionItem into a navigation request, and every other index takes a NavEvent and restores saved
 * state.
 */
package app.braneza;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import navigation.SectionItem;

import app.feed.ActionFunctionReference;
import app.feed.EventHandler;
import app.feed.ViewModelActionRef;

import app.calendar9.NavigateByRouteAdapter;

import androidx.savedstate.SavedStateRegistryController;

import navgraph.PlayerControls;
import navgraph.NavEvent;
import navgraph.NavigationEntry;

import kotlin.collections.EmptyList;

import util.ResultHolder;

import android.os.Bundle;

import kotlin.Unit;

public final class ActionLambda implements Function1 {
    /**
     * Any value other than 0 selects the NavEvent branch, so the types expected in first to fourth
     * depend on this index.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // provider.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                SectionItem request = (SectionItem) obj;
                Intrinsics.checkNotNullParameter(request, "request");
                // The url, in-app flag and title come from the argument, while the controls,
                // adapter and two references come from the captured fields in order.
                BraneZaNavigation.navigateOrHandleOpeningUrl((PlayerControls) this.first, request.url, (NavigateByRouteAdapter) this.second, (ActionFunctionReference) this.third, (ViewModelActionRef) this.fourth, null, request.isInApp, request.title, new EventHandler(2, request), 16);
                return Unit.INSTANCE;
            default:
                // The ResultHolder is marked resolved before restore runs, so the flag is already
                // true while state is rebuilt from the entry, bundle and event.
                NavEvent event = (NavEvent) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                ((ResultHolder) this.first).resolved = true;
                ((SavedStateRegistryController) this.second).restore((NavigationEntry) this.third, (Bundle) this.fourth, event, EmptyList.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
