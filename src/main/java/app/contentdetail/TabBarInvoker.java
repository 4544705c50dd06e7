/*
 * Holds a footer model, four callbacks, a text state and a modifier, and passes them with the
 * composer from invoke's first argument to StillImageFooterKt.StillImageFooter each time invoke
 * runs.
 */
package app.contentdetail;

import app.support.ComposeUtils;
import app.ui.components.AutoSizeTextState;

public final class TabBarInvoker implements Ab.p_2 {
    public final StillImageFooterUiModel tabs;
    public final Ab.a_2 onSelect;
    public final Ab.a_2 onClose;
    public final Ab.a_2 onNew;
    public final Ab.a_2 onReorder;
    public final AutoSizeTextState urlState;
    public final androidx.compose.ui.d_2 modifier;
    public TabBarInvoker(StillImageFooterUiModel tabs, Ab.a_2 onSelect, Ab.a_2 onClose, Ab.a_2 onNew, Ab.a_2 onReorder, AutoSizeTextState urlState, androidx.compose.ui.d_2 modifier, int changed) {
        this.tabs = tabs;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onNew = onNew;
        this.onReorder = onReorder;
        this.urlState = urlState;
        this.modifier = modifier;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        ((java.lang.Number) (p1)).intValue();
        final d0.j_2 composer = ((d0.j_2) (p0));
        final int n = 1572865;
        // The change value is derived from the fixed constant above, so every call passes the same
        // value.
        final int changed = ComposeUtils.updateChangedFlags(n);
        final StillImageFooterUiModel tabs = this.tabs;
        final Ab.a_2 onSelect = this.onSelect;
        final Ab.a_2 onClose = this.onClose;
        final Ab.a_2 onNew = this.onNew;
        final Ab.a_2 onReorder = this.onReorder;
        final AutoSizeTextState urlState = this.urlState;
        final androidx.compose.ui.d_2 modifier = this.modifier;
        // Arguments follow constructor order: model, onSelect, onClose, onNew, onReorder, text
        // state and modifier, then composer and change value.
        StillImageFooterKt
                .StillImageFooter(tabs, onSelect, onClose, onNew, onReorder, urlState, modifier, composer, changed);
        return lb.B_2.a;
    }
}
