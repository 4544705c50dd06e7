/*
 * Captures every argument of WebPanelKt.WebPanel and calls it with the composer on invoke,
 * returning lb.B_2.a. The class adds no logic; its job is to keep the thirteen parameters in the
 * exact order WebPanel expects.
 */
package app.content.playback;

import androidx.compose.ui.Modifier;

public final class MenuContent implements Ab.p_2 {
    public final Ab.a_2 onDismiss;
    public final Modifier modifier;
    public final String title;
    public final boolean enabled;
    public final Ab.l_2 onOpen;
    public final Ab.l_2 onClose;
    public final Ab.p_2 content;
    public final Ab.a_2 onSelect;
    public final Ab.a_2 onToggle;
    public final Ab.l_2 onScroll;
    public final Ab.p_2 body;
    public final Ab.a_2 onBack;
    public final Ab.l_2 onAction;
    /**
     * Gets its lowest bit set before A6.g_2.K, so 8 goes in as 9.
     */
    public final int changedFlags;
    /**
     * Goes through A6.g_2.K unchanged.
     */
    public final int changedFlags2;

    public MenuContent(Ab.a_2 onDismiss, Modifier modifier, String title, boolean enabled, Ab.l_2 onOpen,
            Ab.l_2 onClose, Ab.p_2 content, Ab.a_2 onSelect, Ab.a_2 onToggle, Ab.l_2 onScroll, Ab.p_2 body,
            Ab.a_2 onBack, Ab.l_2 onAction, int changedFlags, int changedFlags2) {
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.content = content;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onScroll = onScroll;
        this.body = body;
        this.onBack = onBack;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        d0.j_2 composer = (d0.j_2) p0;
        ((Number) p1).intValue();
        // These locals are the same references as the fields, read once, and nothing is copied.
        // Several parameters share a type: four Ab.a_2, four Ab.l_2 and two Ab.p_2. A swapped pair
        // in the call below would therefore still compile, so this argument order alone decides
        // which callback lands in which WebPanel slot.
        Ab.a_2 function0 = onDismiss;
        Modifier modifier = this.modifier;
        String str = title;
        boolean z = enabled;
        Ab.l_2 function1 = onOpen;
        Ab.l_2 function12 = onClose;
        Ab.p_2 function2 = content;
        Ab.a_2 function02 = onSelect;
        Ab.a_2 function03 = onToggle;
        Ab.l_2 function13 = onScroll;
        Ab.p_2 function22 = body;
        Ab.a_2 function04 = onBack;
        Ab.l_2 function14 = onAction;
        WebPanelKt.WebPanel(function0, modifier, str, z, function1, function12, function2, function02, function03, function13, function22, function04, function14, composer, A6.g_2.K(changedFlags | 1), A6.g_2.K(changedFlags2));
        return lb.B_2.a;
    }
}
