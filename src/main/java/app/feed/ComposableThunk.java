/*
 * Invokes one of four composable functions, picked by kind, with three stored objects and a
 * changed value of A6.g_2.K applied to flags with the lowest bit set. The owner, modifier and
 * extra slots are untyped, and each branch casts them to what its function expects. A mismatched
 * kind and content therefore fails with a ClassCastException at composition time. Each branch
 * returns lb.B_2.a.
 */
package app.feed;

import app.calendar9.SlotContent3;
import app.favorites.ui.IpSectionsKt;
import app.nintendo.model.CharacterType;
import app.ui.lambdas.CharacterButtons;

public final class ComposableThunk implements Ab.p_2 {
    public final Object owner;
    public final Object modifier;
    public final Object extra;
    public final int flags;
    public final int kind;

    /**
     * This form stores the lambda in extra and the modifier in modifier.
     */
    public ComposableThunk(Object owner, androidx.compose.ui.d_2 modifier, lb.f_2 lambda, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.modifier = modifier;
        this.extra = lambda;
        this.flags = flags;
    }

    /**
     * Unlike the other constructor, the second argument lands in extra and the third in modifier,
     * so the same positions fill the slots the other way round.
     */
    public ComposableThunk(Object owner, Object extra, Object modifier, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        d0.j_2 composer = (d0.j_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                Ab.a_2 onClick = (Ab.a_2) this.owner;
                SlotContent3 field = (SlotContent3) this.extra;
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.modifier;
                CloseBar.ClosableHeader(onClick, field, modifier, composer, A6.g_2.K(this.flags | 1));
                return lb.B_2.a;
            }
            case 1: {
                Ab.a_2 onClick = (Ab.a_2) this.owner;
                androidx.compose.ui.d_2 modifier2 = (androidx.compose.ui.d_2) this.modifier;
                l0.b_2 content = (l0.b_2) this.extra;
                int i = this.flags;
                CharacterButtons.characterIcon(onClick, modifier2, content, composer, A6.g_2.K(i | 1));
                return lb.B_2.a;
            }
            case 2: {
                Object key = this.owner;
                androidx.lifecycle.s_2 field2 = (androidx.lifecycle.s_2) this.extra;
                // In kind 2 the modifier slot holds an Ab.l_2, not a modifier, and owner is passed
                // on uncast as the first argument.
                Ab.l_2 modifier3 = (Ab.l_2) this.modifier;
                int i2 = this.flags;
                p2.h_2.b(key, field2, modifier3, composer, A6.g_2.K(i2 | 1));
                return lb.B_2.a;
            }
            // Any kind other than 0, 1 or 2 comes here, and owner must then be a CharacterType.
            default: {
                Object onItemClick = this.owner;
                androidx.compose.ui.d_2 modifier4 = (androidx.compose.ui.d_2) this.modifier;
                Ab.l_2 onItemSelect = (Ab.l_2) this.extra;
                int i4 = this.flags;
                IpSectionsKt.IpPagerSection((CharacterType) onItemClick, modifier4, onItemSelect, composer, A6.g_2.K(i4 | 1));
                return lb.B_2.a;
            }
        }
    }
}
