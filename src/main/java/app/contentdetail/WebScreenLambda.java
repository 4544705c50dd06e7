/*
 * Two-argument callback that forwards 52 captured values to MoviePageScreen.MoviePage on every
 * invoke, adding the received d0.j_2 and the result of A6.g_2.K(1). The captured values are an
 * I3.r_2, the playable model, a ContentAccessSession, an SmgmContent, five Booleans, a d0.h0_2
 * state, a modifier, a StateSetter and a long run of callbacks. Fields are declared, assigned and
 * passed in the same order, so the constructor's positional parameters line up with MoviePage's
 * parameters one for one; inserting or removing one value means editing all three places together.
 */
package app.contentdetail;

import app.content2.SmgmContent;
import draravan.ContentAccessSession;

public final class WebScreenLambda implements Ab.p_2 {
    /**
     * Named dataSource in the constructor; it is the first argument to MoviePage.
     */
    public final I3.r_2 webViewHolder;
    public final ContentUiModel.PlayableContentUiModel webState;
    public final ContentAccessSession cookieJar;
    public final SmgmContent urlLoader;
    /**
     * The five Booleans canGoBack through showError are taken from z to z5 in order and passed in
     * that same order.
     */
    public final boolean canGoBack;
    public final boolean canGoForward;
    public final boolean isLoading;
    public final boolean showProgress;
    public final boolean showError;
    public final d0.h0_2 scrollState;
    public final Ab.a_2 onRefresh;
    public final Ab.a_2 onStop;
    public final Ab.l_2 onUrlChange;
    public final Ab.a_2 onPageStart;
    public final Ab.l_2 onProgress;
    public final Ab.l_2 onTitle;
    public final Ab.l_2 onIcon;
    public final Ab.p_2 contentSlot;
    public final Ab.l_2 onNavigate;
    public final androidx.compose.ui.d_2 modifier;
    public final Ab.a_2 onCopy;
    public final Ab.l_2 onFind;
    public final Ab.l_2 onShare;
    /**
     * The only Ab.r_2 field; it arrives as suspendCallback and sits 24th in the MoviePage argument
     * list.
     */
    public final Ab.r_2 onScroll;
    public final Ab.a_2 onPrint;
    public final Ab.l_2 onDownload;
    public final Ab.a_2 onSave;
    public final Ab.l_2 onOpenExternal;
    public final Ab.a_2 onClear;
    public final Ab.l_2 onLongPress;
    public final Ab.a_2 onHome;
    /**
     * topBar, header and overlay are the three Ab.p_2 slots besides contentSlot; they are passed
     * at positions 32, 38 and 39.
     */
    public final Ab.p_2 topBar;
    public final Ab.a_2 onSearch;
    public final Ab.a_2 onZoomIn;
    public final Ab.a_2 onZoomOut;
    public final Ab.a_2 onFullscreen;
    public final Ab.a_2 onExit;
    public final Ab.p_2 header;
    public final Ab.p_2 overlay;
    public final Ab.l_2 onKey;
    public final Ab.a_2 onTap;
    public final Ab.l_2 onSwipe;
    public final Ab.l_2 onFling;
    public final Ab.a_2 onDrag;
    public final Ab.l_2 onPinch;
    public final Ab.l_2 onRotate;
    public final Ab.l_2 onResize;
    public final Ab.l_2 onMove;
    public final Ab.l_2 onHover;
    public final Ab.a_2 onFocus;
    /**
     * navState and onMessage are read into locals and passed last, just before the d0.j_2 and the
     * flag value.
     */
    public final StateSetter navState;
    public final Ab.l_2 onMessage;

    /**
     * Each of the 52 values is stored as given, in the field of the same position, with no copying
     * or checks.
     */
    public WebScreenLambda(I3.r_2 dataSource, ContentUiModel.PlayableContentUiModel playableContentUiModel, ContentAccessSession contentAccessSession, SmgmContent smgmContent, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, d0.h0_2 mutableState, Ab.a_2 function0, Ab.a_2 function02, Ab.l_2 function1, Ab.a_2 function03, Ab.l_2 function12, Ab.l_2 function13, Ab.l_2 function14, Ab.p_2 function2, Ab.l_2 function15, androidx.compose.ui.d_2 modifier, Ab.a_2 function04, Ab.l_2 function16, Ab.l_2 function17, Ab.r_2 suspendCallback, Ab.a_2 function05, Ab.l_2 function18, Ab.a_2 function06, Ab.l_2 function19, Ab.a_2 function07, Ab.l_2 function110, Ab.a_2 function08, Ab.p_2 function22, Ab.a_2 function09, Ab.a_2 function010, Ab.a_2 function011, Ab.a_2 function012, Ab.a_2 function013, Ab.p_2 function23, Ab.p_2 function24, Ab.l_2 function111, Ab.a_2 function112, Ab.l_2 function113, Ab.l_2 function114, Ab.a_2 function115, Ab.l_2 function116, Ab.l_2 function117, Ab.l_2 function118, Ab.l_2 function119, Ab.l_2 function120, Ab.a_2 function014, StateSetter stateSetter, Ab.l_2 function121, int i) {
        this.webViewHolder = dataSource;
        this.webState = playableContentUiModel;
        this.cookieJar = contentAccessSession;
        this.urlLoader = smgmContent;
        this.canGoBack = z;
        this.canGoForward = z2;
        this.isLoading = z3;
        this.showProgress = z4;
        this.showError = z5;
        this.scrollState = mutableState;
        this.onRefresh = function0;
        this.onStop = function02;
        this.onUrlChange = function1;
        this.onPageStart = function03;
        this.onProgress = function12;
        this.onTitle = function13;
        this.onIcon = function14;
        this.contentSlot = function2;
        this.onNavigate = function15;
        this.modifier = modifier;
        this.onCopy = function04;
        this.onFind = function16;
        this.onShare = function17;
        this.onScroll = suspendCallback;
        this.onPrint = function05;
        this.onDownload = function18;
        this.onSave = function06;
        this.onOpenExternal = function19;
        this.onClear = function07;
        this.onLongPress = function110;
        this.onHome = function08;
        this.topBar = function22;
        this.onSearch = function09;
        this.onZoomIn = function010;
        this.onZoomOut = function011;
        this.onFullscreen = function012;
        this.onExit = function013;
        this.header = function23;
        this.overlay = function24;
        this.onKey = function111;
        this.onTap = function112;
        this.onSwipe = function113;
        this.onFling = function114;
        this.onDrag = function115;
        this.onPinch = function116;
        this.onRotate = function117;
        this.onResize = function118;
        this.onMove = function119;
        this.onHover = function120;
        this.onFocus = function014;
        this.navState = stateSetter;
        this.onMessage = function121;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a d0.j_2 throws ClassCastException, and a null second
        // argument throws NullPointerException on unboxing, before MoviePage is reached.
        d0.j_2 composer = (d0.j_2) p1;
        ((Integer) p2).intValue();
        // The literal 1 is used rather than any stored flags, so the value handed to MoviePage
        // does not change between calls.
        int updateChangedFlags = A6.g_2.K(1);
        ContentUiModel.PlayableContentUiModel playableContentUiModel = this.webState;
        StateSetter stateSetter = this.navState;
        Ab.l_2 function1 = this.onMessage;
        // MoviePage receives 54 arguments: the 52 captured values in field order, then composer
        // and updateChangedFlags.
        MoviePageScreen.MoviePage(this.webViewHolder, playableContentUiModel, this.cookieJar, this.urlLoader, this.canGoBack, this.canGoForward, this.isLoading, this.showProgress, this.showError, this.scrollState, this.onRefresh, this.onStop, this.onUrlChange, this.onPageStart, this.onProgress, this.onTitle, this.onIcon, this.contentSlot, this.onNavigate, this.modifier, this.onCopy, this.onFind, this.onShare, this.onScroll, this.onPrint, this.onDownload, this.onSave, this.onOpenExternal, this.onClear, this.onLongPress, this.onHome, this.topBar, this.onSearch, this.onZoomIn, this.onZoomOut, this.onFullscreen, this.onExit, this.header, this.overlay, this.onKey, this.onTap, this.onSwipe, this.onFling, this.onDrag, this.onPinch, this.onRotate, this.onResize, this.onMove, this.onHover, this.onFocus, stateSetter, function1, composer, updateChangedFlags);
        return lb.B_2.a;
    }
}
