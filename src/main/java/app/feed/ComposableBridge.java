/*
 * Calls one of five composable functions with a composer and a changed value, choosing by kind.
 * The function's arguments come from three untyped slots, whose names payload, modifier and style
 * do not match what they hold in every kind. The typed constructors fix both the kind and the slot
 * layout, while the general constructor leaves both to the caller. Each branch passes A6.g_2.K
 * applied to flags with its lowest bit set, and returns lb.B_2.a.
 */
package app.feed;

import app.content.playback.RatingPanels;
import app.content.playback.SelectionDialogKt;
import app.nintendo.model.FavoriteIp;
import app.soundcheck.SpotListScreenKt;
import app.soundcheck.SpotListViewModel;

import java.util.List;

public final class ComposableBridge implements Ab.p_2 {
    public final Object payload;
    public final int flags;
    public final Object modifier;
    public final Object style;
    public final int kind;

    /**
     * Takes any kind: val0 lands in payload, val1 in modifier and val2 in style, so callers must
     * order them to match the branch that kind selects.
     */
    public ComposableBridge(Object val0, Object val1, Object val2, int val3, int kind) {
        super();
        this.kind = kind;
        this.payload = val0;
        this.flags = val3;
        this.modifier = val1;
        this.style = val2;
    }

    /**
     * Fixes kind 1, with the UI state in modifier, navigateBack in payload and addSchedulePage in
     * style.
     */
    public ComposableBridge(SpotListViewModel.SpotListUiState uistate, Ab.a_2 navigateBack, Ab.l_2 addSchedulePage, int flags) {
        super();
        this.kind = 1;
        this.modifier = uistate;
        this.payload = navigateBack;
        this.style = addSchedulePage;
        this.flags = flags;
    }

    /**
     * Fixes kind 4, which reaches the default branch, with favoriteIp in modifier, onSelect in
     * style and close in payload.
     */
    public ComposableBridge(FavoriteIp favoriteIp, Ab.l_2 onSelect, Ab.a_2 close, int flags) {
        super();
        this.kind = 4;
        this.modifier = favoriteIp;
        this.style = onSelect;
        this.payload = close;
        this.flags = flags;
    }

    /**
     * Fixes kind 3, the only typed form whose modifier and style slots really hold a modifier and
     * a text style.
     */
    public ComposableBridge(List list, Y0.P_2 style, androidx.compose.ui.d_2 modifier, int flags) {
        super();
        this.kind = 3;
        this.payload = list;
        this.style = style;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        d0.j_2 composer = (d0.j_2) obj;
        // obj must be the composer and obj2 an Integer. The Integer is only dereferenced, so a
        // null one throws and its value is otherwise unused.
        Integer valueOf2 = (Integer) obj2;
        switch (kind) {
            case 0: {
                valueOf2.getClass();
                int changed = A6.g_2.K(this.flags | 1);
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.modifier;
                String label = (String) this.style;
                // ActionButton takes changed first and the label last, an order unlike the slot
                // order.
                ActionComponentsKt.ActionButton(changed, (Ab.a_2) this.payload, modifier, composer, label);
                return lb.B_2.a;
            }
            case 1: {
                valueOf2.intValue();
                int changed2 = A6.g_2.K(this.flags | 1);
                SpotListScreenKt.SpotListContent((SpotListViewModel.SpotListUiState) this.modifier, (Ab.a_2) this.payload, (Ab.l_2) this.style, composer, changed2);
                return lb.B_2.a;
            }
            case 2: {
                valueOf2.intValue();
                int changed3 = A6.g_2.K(this.flags | 1);
                // Kind 2 can only be built through the general constructor, with an
                // androidx.lifecycle.s_2 in payload and a p2.l_2 in modifier.
                p2.h_2.e((androidx.lifecycle.s_2) this.payload, (p2.l_2) this.modifier, (Ab.l_2) this.style, composer, changed3);
                return lb.B_2.a;
            }
            case 3: {
                valueOf2.getClass();
                int changed4 = A6.g_2.K(this.flags | 1);
                Y0.P_2 snap = (Y0.P_2) this.style;
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.modifier;
                RatingPanels.RatingList((List) this.payload, snap, modifier, composer, changed4);
                return lb.B_2.a;
            }
            // Reached by kind 4 and by any kind not matched above.
            default: {
                valueOf2.getClass();
                int changed5 = A6.g_2.K(this.flags | 1);
                Ab.l_2 onSelect = (Ab.l_2) this.style;
                Ab.a_2 close = (Ab.a_2) this.payload;
                SelectionDialogKt.SelectionListDialog((FavoriteIp) this.modifier, onSelect, close, composer, changed5);
                return lb.B_2.a;
            }
        }
    }
}
