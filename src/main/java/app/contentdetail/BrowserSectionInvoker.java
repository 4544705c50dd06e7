/*
 * Carries arguments for one of two composables in a single set of fields, with kind choosing
 * which. Kind 0, set by the scaffold constructor, feeds MagazineDetailComposables.MagazineContent;
 * kind 1, set by the history constructor, feeds BrowsingHistoryScreenKt.BrowsingHistoryContent.
 * Several fields therefore hold different roles per kind, and invoke casts them back to the types
 * its branch needs, so a field read under the wrong kind fails with ClassCastException at that
 * cast.
 */
package app.contentdetail;

import app.feed2.BrowsingHistoryScreenKt;
import app.feed2.BrowsingHistoryViewModel;
import app.support.ComposeUtils;

public final class BrowserSectionInvoker implements Ab.p_2 {
    /**
     * Only 0 and 1 are assigned; invoke treats every value other than 0 as the history case.
     */
    public final int kind;
    public final java.lang.Object source;
    /**
     * Typed as Object because it holds a modifier for kind 0 but the onOpenUrl callback for kind
     * 1.
     */
    public final java.lang.Object modifier;
    public final Ab.l_2 onAction;
    public final Ab.a_2 onStart;
    public final Ab.a_2 onStop2;
    public final Ab.a_2 onFinish;
    /**
     * For kind 0 these four slots hold l0.b_2 values; for kind 1 leftSlot, rightSlot and
     * trailingSlot hold onClearRequest, onDeleteRequest and onToggle, and bottomSlot holds
     * onSearch.
     */
    public final lb.f_2 leftSlot;
    public final lb.f_2 rightSlot;
    public final Ab.p_2 bottomSlot;
    public final lb.f_2 trailingSlot;
    public final int changedFlags;

    public BrowserSectionInvoker(MagazineViewerScaffoldUiModel state, androidx.compose.ui.d_2 modifier, Ab.l_2 onAction, Ab.a_2 onStart, Ab.a_2 onStop2, Ab.a_2 onFinish, l0.b_2 leftSlot, l0.b_2 rightSlot, l0.b_2 bottomSlot, l0.b_2 trailingSlot, int changedFlags) {
        this.kind = 0;
        this.source = state;
        this.modifier = modifier;
        this.onAction = onAction;
        this.onStart = onStart;
        this.onStop2 = onStop2;
        this.onFinish = onFinish;
        this.leftSlot = leftSlot;
        this.rightSlot = rightSlot;
        this.bottomSlot = bottomSlot;
        this.trailingSlot = trailingSlot;
        this.changedFlags = changedFlags;
    }

    public BrowserSectionInvoker(BrowsingHistoryViewModel.UiState state, Ab.a_2 onStart, Ab.a_2 onStop, Ab.a_2 onDismiss,
                          Ab.p_2 onOpenUrl, Ab.a_2 onClearRequest,
                          Ab.a_2 onDeleteRequest, Ab.p_2 onSearch,
                          Ab.l_2 onSearchChange,
                          Ab.l_2 onToggle,
                          int changedFlags) {
        // Role mapping for this kind: onStop goes to onStop2, onDismiss to onFinish, onOpenUrl to
        // modifier and onSearchChange to onAction; the history branch of invoke reads them back
        // from those same fields.
        this.kind = 1;
        this.source = state;
        this.onStart = onStart;
        this.onStop2 = onStop;
        this.onFinish = onDismiss;
        this.modifier = onOpenUrl;
        this.leftSlot = onClearRequest;
        this.rightSlot = onDeleteRequest;
        this.bottomSlot = onSearch;
        this.onAction = onSearchChange;
        this.trailingSlot = onToggle;
        this.changedFlags = changedFlags;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        switch (this.kind) {
            case 0: {
                ((java.lang.Number) (p1)).intValue();
                final d0.j_2 composer = ((d0.j_2) (p0));
                final int n = 1;
                // Both branches force bit 0 onto the stored flags before updating, so 4 becomes 5.
                final int changed = ComposeUtils.updateChangedFlags(this.changedFlags | n);
                final MagazineViewerScaffoldUiModel source = (MagazineViewerScaffoldUiModel) this.source;
                final l0.b_2 leftSlot = (l0.b_2) this.leftSlot;
                final l0.b_2 rightSlot = (l0.b_2) this.rightSlot;
                final l0.b_2 bottomSlot = (l0.b_2) this.bottomSlot;
                final l0.b_2 trailingSlot = (l0.b_2) this.trailingSlot;
                final androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.modifier;
                final Ab.l_2 onAction = this.onAction;
                final Ab.a_2 onStart = this.onStart;
                final Ab.a_2 onStop2 = this.onStop2;
                final Ab.a_2 onFinish = this.onFinish;
                // Slots are passed after the four callbacks in left, right, bottom, trailing
                // order, matching the constructor.
                MagazineDetailComposables
                        .MagazineContent(source, modifier, onAction, onStart, onStop2, onFinish, leftSlot, rightSlot,
                                bottomSlot, trailingSlot, composer, changed);
                return lb.B_2.a;
            }
            default: {
                ((java.lang.Number) (p1)).intValue();
                final d0.j_2 composer = ((d0.j_2) (p0));
                final int n = 1;
                final int changed = ComposeUtils.updateChangedFlags(this.changedFlags | n);
                final BrowsingHistoryViewModel.UiState state = (BrowsingHistoryViewModel.UiState) this.source;
                final Ab.a_2 onStart2 = this.onStart;
                final Ab.a_2 onStop = this.onStop2;
                final Ab.a_2 onDismiss = this.onFinish;
                final Ab.p_2 onOpenUrl = (Ab.p_2) this.modifier;
                final Ab.a_2 onClearRequest = (Ab.a_2) this.leftSlot;
                final Ab.a_2 onDeleteRequest = (Ab.a_2) this.rightSlot;
                final Ab.p_2 onSearch = this.bottomSlot;
                final Ab.l_2 onSearchChange = this.onAction;
                final Ab.l_2 onToggle = (Ab.l_2) this.trailingSlot;
                // Arguments go back out in the history constructor's order, so each value reaches
                // the parameter it came in as.
                BrowsingHistoryScreenKt.BrowsingHistoryContent(state, onStart2, onStop, onDismiss, onOpenUrl, onClearRequest, onDeleteRequest, onSearch, onSearchChange, onToggle, composer, changed);
                return lb.B_2.a;
            }
        }
    }
}
