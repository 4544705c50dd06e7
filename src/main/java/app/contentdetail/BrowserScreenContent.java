/*
 * Captures the full argument list of ContentDetailScreenKt2.ContentDetailScreen, 35 values running
 * from the section model and session through a long run of callbacks, and replays it into that
 * composable each time invoke is called with a composer. invoke copies every field to a local and
 * passes them in the exact order the constructor receives them, which differs from the order the
 * fields are declared in. Anyone adding or moving a value must keep the constructor, the locals
 * and the call in that one order, not the field order.
 */
package app.contentdetail;

import app.content.playback.PageSelection;
import app.support.ComposeUtils;
import provider.SuspendCallback;
import draravan.ContentAccessSession;

public final class BrowserScreenContent implements Ab.p_2 {
    public final ContentUiModel.MagazineSectionUiModel tabState;
    public final PageSelection toolbarState;
    /**
     * Declared after the page selection, but it is the constructor's second parameter and the
     * second argument to the composable.
     */
    public final ContentAccessSession addressBar;
    public final d0.h0_2 pageState;
    public final Ab.a_2 onBack;
    public final Ab.a_2 onForward;
    public final Ab.l_2 onUrlChange;

    /**
     * Unlike most callbacks here, onSubmit takes two arguments; content and footer below share its
     * type.
     */
    public final Ab.p_2 onSubmit;

    public final Ab.l_2 onTabSelect;

    public final Ab.l_2 onTabClose;

    public final Ab.a_2 onNewTab;

    public final Ab.l_2 onMenu;

    public final androidx.compose.ui.d_2 modifier;
    public final Ab.a_2 onShare;

    public final Ab.a_2 onCopy;

    public final Ab.a_2 onBookmark;

    public final Ab.l_2 onSearch;

    public final Ab.l_2 onScroll;

    /**
     * The only callback typed as SuspendCallback; it is handed to the composable unchanged, in
     * 22nd position right after onScroll.
     */
    public final SuspendCallback onDrag;

    public final Ab.a_2 onHome;

    public final Ab.l_2 onReload;

    public final Ab.a_2 onStop;

    public final Ab.l_2 onFind;

    public final Ab.a_2 onZoomIn;

    public final Ab.a_2 onZoomOut;

    public final Ab.a_2 onDownload;

    public final Ab.l_2 onError;

    public final Ab.p_2 content;

    public final Ab.p_2 footer;

    public final Ab.l_2 onHistory;

    public final Ab.l_2 onClose;

    /**
     * Its kind, fixed by whoever built it, decides whether each call stores an Offset or a Boolean
     * into its state; a value of the other type throws ClassCastException.
     */
    public final StateSetter scrollState;
    /**
     * These three flags are declared last but sit third, fourth and sixth in both the constructor
     * and the composable call.
     */
    public final boolean isLoading;
    public final boolean canGoBack;
    public final boolean isSecure;
    /**
     * Each parameter goes to the field named for its role, for example the third function-typed
     * argument, function1, becomes onUrlChange and the fourth, function2, becomes onSubmit.
     */
    public BrowserScreenContent(ContentUiModel.MagazineSectionUiModel magazineSectionUiModel, ContentAccessSession contentAccessSession, boolean isLoading, boolean canGoBack, PageSelection pageSelection, boolean isSecure, d0.h0_2 mutableState, Ab.a_2 function0, Ab.a_2 function02, Ab.l_2 function1, Ab.p_2 function2, Ab.l_2 function12, Ab.l_2 function13, Ab.a_2 function03, Ab.l_2 function14, androidx.compose.ui.d_2 modifier, Ab.a_2 function04, Ab.a_2 function05, Ab.a_2 function06, Ab.l_2 function15, Ab.l_2 function16, SuspendCallback suspendCallback, Ab.a_2 function07, Ab.l_2 function17, Ab.a_2 function08, Ab.l_2 function18, Ab.a_2 function09, Ab.a_2 function010, Ab.a_2 function011, Ab.l_2 function19, Ab.p_2 function22, Ab.p_2 function23, Ab.l_2 function110, StateSetter StateSetter2, Ab.l_2 function111, int changedFlags) {
        this.tabState = magazineSectionUiModel;
        this.addressBar = contentAccessSession;
        this.isLoading = isLoading;
        this.canGoBack = canGoBack;
        this.toolbarState = pageSelection;
        this.isSecure = isSecure;
        this.pageState = mutableState;
        this.onBack = function0;
        this.onForward = function02;
        this.onUrlChange = function1;
        this.onSubmit = function2;
        this.onTabSelect = function12;
        this.onTabClose = function13;
        this.onNewTab = function03;
        this.onMenu = function14;
        this.modifier = modifier;
        this.onShare = function04;
        this.onCopy = function05;
        this.onBookmark = function06;
        this.onSearch = function15;
        this.onScroll = function16;
        this.onDrag = suspendCallback;
        this.onHome = function07;
        this.onReload = function17;
        this.onStop = function08;
        this.onFind = function18;
        this.onZoomIn = function09;
        this.onZoomOut = function010;
        this.onDownload = function011;
        this.onError = function19;
        this.content = function22;
        this.footer = function23;
        this.onHistory = function110;
        this.scrollState = StateSetter2;
        this.onClose = function111;
    }

    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        ((java.lang.Number) (p1)).intValue();
        // The composer comes in as the first argument; the second is only cast to Number and its
        // value is dropped, so a null or non-number second argument throws.
        final d0.j_2 composer = ((d0.j_2) (p0));
        final int n = 1;
        // The change value is built from the constant 1 on every call.
        final int changed = ComposeUtils.updateChangedFlags(n);
        final ContentUiModel.MagazineSectionUiModel tabState = this.tabState;
        final ContentAccessSession addressBar = this.addressBar;
        final boolean isLoading = this.isLoading;
        final boolean canGoBack = this.canGoBack;
        final PageSelection toolbarState = this.toolbarState;
        final boolean isSecure = this.isSecure;
        final d0.h0_2 pageState = this.pageState;
        final Ab.a_2 onBack = this.onBack;
        final Ab.a_2 onForward = this.onForward;
        final Ab.l_2 onUrlChange = this.onUrlChange;
        final Ab.p_2 onSubmit = this.onSubmit;
        final Ab.l_2 onTabSelect = this.onTabSelect;
        final Ab.l_2 onTabClose = this.onTabClose;
        final Ab.a_2 onNewTab = this.onNewTab;
        final Ab.l_2 onMenu = this.onMenu;
        final androidx.compose.ui.d_2 modifier = this.modifier;
        final Ab.a_2 onShare = this.onShare;
        final Ab.a_2 onCopy = this.onCopy;
        final Ab.a_2 onBookmark = this.onBookmark;
        final Ab.l_2 onSearch = this.onSearch;
        final Ab.l_2 onScroll = this.onScroll;
        final SuspendCallback onDrag = this.onDrag;
        final Ab.a_2 onHome = this.onHome;
        final Ab.l_2 onReload = this.onReload;
        final Ab.a_2 onStop = this.onStop;
        final Ab.l_2 onFind = this.onFind;
        final Ab.a_2 onZoomIn = this.onZoomIn;
        final Ab.a_2 onZoomOut = this.onZoomOut;
        final Ab.a_2 onDownload = this.onDownload;
        final Ab.l_2 onError = this.onError;
        final Ab.p_2 content = this.content;
        final Ab.p_2 footer = this.footer;
        final Ab.l_2 onHistory = this.onHistory;
        final StateSetter scrollState = this.scrollState;
        final Ab.l_2 onClose = this.onClose;
        // Argument order must match the composable's parameters: section model, session,
        // isLoading, canGoBack, page selection, isSecure and page state come first, then the
        // remaining 28 values in constructor order with the modifier sixteenth overall, then
        // composer and change value.
        ContentDetailScreenKt2
                .ContentDetailScreen(tabState, addressBar, isLoading, canGoBack, toolbarState, isSecure, pageState,
                        onBack, onForward, onUrlChange, onSubmit, onTabSelect, onTabClose, onNewTab, onMenu, modifier,
                        onShare, onCopy, onBookmark, onSearch, onScroll, onDrag, onHome, onReload, onStop, onFind,
                        onZoomIn, onZoomOut, onDownload, onError, content, footer, onHistory, scrollState, onClose, composer,
                        changed);
        return lb.B_2.a;
    }
}
