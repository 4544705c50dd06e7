/*
 * Two-argument callback that replays ContentDetailStillImageSection.StillImageSection with a
 * captured StreamingEndImageUiModel, the Boolean visible, a modifier and four callbacks, followed
 * by the received d0.j_2 and a value A6.g_2.K derives from the stored flags.
 */
package app.contentdetail;

public final class WebPanelLambda implements Ab.p_2 {
    public final StreamingEndImageUiModel pagerState;
    public final boolean visible;
    public final androidx.compose.ui.d_2 modifier;
    public final Ab.l_2 onDismiss;
    public final Ab.l_2 onSelect;
    public final Ab.a_2 onOpen;
    public final Ab.a_2 onClose;
    public final int flags;

    public WebPanelLambda(StreamingEndImageUiModel streamingEndImageUiModel, boolean z, androidx.compose.ui.d_2 modifier, Ab.l_2 function1, Ab.l_2 function12, Ab.a_2 function0, Ab.a_2 function02, int i) {
        this.pagerState = streamingEndImageUiModel;
        this.visible = z;
        this.modifier = modifier;
        this.onDismiss = function1;
        this.onSelect = function12;
        this.onOpen = function0;
        this.onClose = function02;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        d0.j_2 composer = (d0.j_2) p1;
        ((Integer) p2).intValue();
        // The low bit is always set before the call: stored flags 4 become 5.
        int updateChangedFlags = A6.g_2.K(this.flags | 1);
        StreamingEndImageUiModel streamingEndImageUiModel = this.pagerState;
        Ab.a_2 function0 = this.onOpen;
        Ab.a_2 function02 = this.onClose;
        // Argument order mirrors the constructor: onDismiss and onSelect (both Ab.l_2) precede
        // onOpen and onClose (both Ab.a_2).
        ContentDetailStillImageSection.StillImageSection(streamingEndImageUiModel, this.visible, this.modifier, this.onDismiss, this.onSelect, function0, function02, composer, updateChangedFlags);
        return lb.B_2.a;
    }
}
