/*
 * Two-argument callback that either measures a subcomposed layout or replays one of three
 * composable calls, chosen by kind. Kind 0 subcomposes two description slots, finds their widest
 * intrinsic value and picks an alignment from it. It then subcomposes, measures and places a
 * single content slot. Kinds 1, 2 and any other kind forward the stored slots to AccountSection,
 * textButton and AnnouncementFlow. The first and third constructors fix kind to 0 and 2, while the
 * second takes kind from its last argument.
 */
package app.ui.components;

import app.calendar6.AccountCalendarSection;
import app.modifier.FillModifiers;
import app.slot.SlotContent;
import app.support.ComposeUtils;
import app.ui.lambdas.CharacterButtons;
import app.widget.ProviderLambda;
import announcement.ui2.AnnouncementFlowViewModel;
import kotlin.collections.CollectionsKt;
import defaults.MapUtils;
import diskcache.DiskCacheConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SubcomposeLambda implements Ab.p_2 {
    public final int kind;
    public final Object header;
    public final Object body;
    public final Object options;
    public final Object footer;

    public SubcomposeLambda(SlotContent header, l0.b_2 options, SlotContent body, l0.b_2 footer) {
        this.kind = 0;
        this.header = header;
        this.options = options;
        this.body = body;
        this.footer = footer;
    }

    /**
     * kind is taken as given. Passing 0 or 2 here reaches the subcompose or textButton branch with
     * whatever slot types were supplied, and the casts there throw on a mismatch.
     */
    public SubcomposeLambda(Object header, Object body, Object options, lb.f_2 footer, int mask, int kind) {
        this.kind = kind;
        this.header = header;
        this.body = body;
        this.options = options;
        this.footer = footer;
    }

    public SubcomposeLambda(String header, l0.b_2 options, Ab.a_2 body, androidx.compose.ui.d_2 footer, int mask) {
        this.kind = 2;
        this.header = header;
        this.options = options;
        this.body = body;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    L0.o0_2 scope = (L0.o0_2) obj;
                    m1.a_2 constraints = (m1.a_2) obj2;
                    Bb.n_2.e(scope, "$this$SubcomposeLayout");
                    SlotType slotType = SlotType.DESCRIPTIONS;
                    SlotContent header;
                    l0.b_2 options;
                    // The header and options slots feed the descriptions subcomposition. They are
                    // kept in locals because the content slot needs them later.
                    ProviderLambda providerLambda = new ProviderLambda(1, header = (SlotContent) this.header, options = (l0.b_2) this.options);
                    List<L0.G_2> list = scope.Z(slotType, new l0.b_2(1517922569, providerLambda, true));
                    SlotType slotType1 = SlotType.SUB_DESCRIPTIONS;
                    SlotContent body;
                    l0.b_2 footer;
                    DispatchLambda dispatchLambda = new DispatchLambda(0, body = (SlotContent) this.body, footer = (l0.b_2) this.footer);
                    List<L0.G_2> list1 = scope.Z(slotType1, new l0.b_2(-856426735, dispatchLambda, true));
                    // The sub-description measurables come first in the combined list. Only list1
                    // is handed to the content slot later.
                    ArrayList list2 = CollectionsKt.plus(list1, list);
                    boolean empty = list2.isEmpty();
                    int fallback = 0;
                    Integer maxIntrinsic;
                    // With no measurables, maxIntrinsic stays null and the fallback 0 is used in
                    // the comparison below.
                    if (empty) {
                        maxIntrinsic = null;
                    } else {
                        // Seeds the maximum with the first measurable, then scans index 1 through
                        // the last index. A candidate replaces the maximum only if it compares
                        // strictly greater, so ties keep the earlier value.
                        maxIntrinsic = ((L0.G_2) list2.get(0)).v(m1.a_2.g(constraints.a));
                        int lastIndex = mb.m_2.N(list2);
                        if (1 <= lastIndex) {
                            int index = 1;
                            while (true) {
                                Integer candidate = ((L0.G_2) list2.get(index)).v(m1.a_2.g(constraints.a));
                                if (((Comparable) candidate).compareTo((Object) maxIntrinsic) > 0) {
                                    maxIntrinsic = candidate;
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    // Picks alignment m when the widest value exceeds m1.a_2.h(constraints.a), and
                    // n otherwise. For example, values 120 and 80 against 100 give m because 120 >
                    // 100, while 90 and 80 give n.
                    p0.e_2.a_2 alignment = (maxIntrinsic != null ? maxIntrinsic.intValue() : fallback) > m1.a_2.h(constraints.a)
                            ? p0.c_2.a_2.m
                            : p0.c_2.a_2.n;
                    SlotType slotType2 = SlotType.CONTENT;
                    ExpandableColumnContent content = new ExpandableColumnContent(alignment, header, list1, body, options, footer);
                    // CollectionsKt.single throws unless the content slot yields exactly one
                    // measurable. That measurable is measured with the original constraints, and
                    // its size becomes the layout size.
                    L0.c0_2 placeable = CollectionsKt.single(scope.Z(slotType2, new l0.b_2(1770421969, content, true))).y(constraints.a);
                    int width = placeable.g;
                    int height = placeable.h;
                    MultiActionLambda placement = new MultiActionLambda(0, placeable);
                    return scope.A(width, height, MapUtils.EMPTY_MAP, placement);
                }
            case 1:
                {
                    d0.j_2 composer = (d0.j_2) obj;
                    ((Integer) obj2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(3073);
                    Set options = (Set) this.options;
                    Ab.p_2 footer = (Ab.p_2) this.footer;
                    // Kind 1 passes header as the String, body as the List, options as the Set and
                    // footer as the callback.
                    AccountCalendarSection.AccountSection((String) this.header, (List) this.body, options, footer, composer, changed);
                    return lb.B_2.a;
                }
            case 2:
                {
                    d0.j_2 composer = (d0.j_2) obj;
                    ((Integer) obj2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(49);
                    l0.b_2 options = (l0.b_2) this.options;
                    Ab.a_2 body = (Ab.a_2) this.body;
                    androidx.compose.ui.d_2 footer = (androidx.compose.ui.d_2) this.footer;
                    // Kind 2 passes the header string, the options slot, the body action and the
                    // footer modifier.
                    CharacterButtons.textButton((String) this.header, options, body, footer, composer, changed);
                    return lb.B_2.a;
                }
            default:
                {
                    d0.j_2 composer = (d0.j_2) obj;
                    ((Integer) obj2).getClass();
                    int changed = ComposeUtils.updateChangedFlags(1);
                    DiskCacheConfig options = (DiskCacheConfig) this.options;
                    Ab.a_2 footer = (Ab.a_2) this.footer;
                    // Other kinds cast header to the view model, body to the composable, options
                    // to DiskCacheConfig and footer to an action.
                    FillModifiers.AnnouncementFlow((AnnouncementFlowViewModel) this.header, (Ab.p_2) this.body, options, footer, composer, changed);
                    return lb.B_2.a;
                }
        }
    }
}
