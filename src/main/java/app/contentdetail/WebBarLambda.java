/*
 * Two-argument callback that stores 21 values given at construction and, on each invoke, passes
 * them unchanged to ContentDetailScreenHostKt.ContentDetailScreenHost together with the d0.j_2 it
 * receives and a value from A6.g_2.K(1). It keeps no mutable state of its own, so every call
 * repeats the same host call with the same captured references. The Boolean fields are copied
 * once, so passing different values needs a new instance.
 */
package app.contentdetail;

public final class WebBarLambda implements Ab.p_2 {
    public final ContentUiModel.WebViewSectionUiModel barState;
    public final boolean isVisible;
    public final boolean isExpanded;
    public final d0.h0_2 scrollState;
    public final Ab.a_2 onOpen;
    public final Ab.a_2 onClose;
    public final Ab.l_2 onSelect;
    public final Ab.a_2 onBack;
    public final Ab.l_2 onTitle;
    public final Ab.l_2 onIcon;
    public final androidx.compose.ui.d_2 modifier;
    public final Ab.p_2 content;
    public final Ab.a_2 onShow;
    public final Ab.a_2 onHide;
    public final Ab.l_2 onMenu;
    public final Ab.a_2 onSettings;
    public final Ab.p_2 header;
    public final Ab.l_2 onSearch;
    public final Ab.p_2 footer;
    public final Ab.l_2 onAction;
    public final Ab.l_2 onClick;

    /**
     * Constructor parameters map one to one, in order, onto the fields declared above, and
     * ContentDetailScreenHost receives them in this same order.
     */
    public WebBarLambda(ContentUiModel.WebViewSectionUiModel webViewSectionUiModel, boolean z, boolean z2, d0.h0_2 mutableState, Ab.a_2 function0, Ab.a_2 function02, Ab.l_2 function1, Ab.a_2 function03, Ab.l_2 function12, Ab.l_2 function13, androidx.compose.ui.d_2 modifier, Ab.p_2 function2, Ab.a_2 function04, Ab.a_2 function05, Ab.l_2 function14, Ab.a_2 function07, Ab.p_2 function22, Ab.l_2 function15, Ab.p_2 function23, Ab.l_2 function16, Ab.l_2 function17, int i) {
        this.barState = webViewSectionUiModel;
        this.isVisible = z;
        this.isExpanded = z2;
        this.scrollState = mutableState;
        this.onOpen = function0;
        this.onClose = function02;
        this.onSelect = function1;
        this.onBack = function03;
        this.onTitle = function12;
        this.onIcon = function13;
        this.modifier = modifier;
        this.content = function2;
        this.onShow = function04;
        this.onHide = function05;
        this.onMenu = function14;
        this.onSettings = function07;
        this.header = function22;
        this.onSearch = function15;
        this.footer = function23;
        this.onAction = function16;
        this.onClick = function17;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a d0.j_2 throws ClassCastException, and a null second
        // argument throws NullPointerException when unboxed.
        d0.j_2 composer = (d0.j_2) p1;
        ((Integer) p2).intValue();
        // A6.g_2.K gets the literal 1, not a stored flag field, so its result is the same on every
        // call.
        int updateChangedFlags = A6.g_2.K(1);
        ContentUiModel.WebViewSectionUiModel webViewSectionUiModel = this.barState;
        Ab.l_2 function1 = this.onAction;
        Ab.l_2 function12 = this.onClick;
        ContentDetailScreenHostKt.ContentDetailScreenHost(webViewSectionUiModel, this.isVisible, this.isExpanded, this.scrollState, this.onOpen, this.onClose, this.onSelect, this.onBack, this.onTitle, this.onIcon, this.modifier, this.content, this.onShow, this.onHide, this.onMenu, this.onSettings, this.header, this.onSearch, this.footer, function1, function12, composer, updateChangedFlags);
        return lb.B_2.a;
    }
}
