/*
 * Two-argument callback that holds sixteen values and, on every invoke, passes them in declaration
 * order to ViewerScreenKt.ViewerScreen, then the received d0.j_2 and A6.g_2.K(1). Among them are a
 * ContentDetailUiModel, a ContentImpressionSession, a ContentType, a ContentCategory, a
 * HandlerLambda, a CookieStore, a CloseActionReference, a JsBridgeActionRef, a StorageAccess, a
 * StateSetter, a PlaybackSessionViewModel, two Booleans and three callbacks. The instance only
 * forwards them and keeps no mutable state.
 */
package app.contentdetail;

import app.calendar9.CookieStore;
import app.calendar9.StorageAccess;
import app.content.route.ContentCategory;
import app.feed.JsBridgeActionRef;
import app.soundcheck.CloseActionReference;
import app.ui.components.HandlerLambda;
import analytics.ContentType;
import contentdetail.ContentDetailUiModel;
import draravan.ContentImpressionSession;

public final class WebSetupLambda implements Ab.p_2 {
    public final ContentDetailUiModel stateHolder;
    public final ContentImpressionSession settings;
    public final ContentType repository;
    public final ContentCategory navigator;
    /**
     * jsEnabled and debug come from z and z2 and land in ViewerScreen's fifth and thirteenth
     * argument positions.
     */
    public final boolean jsEnabled;
    public final Ab.a_2 onLoad;
    public final HandlerLambda request;
    public final CookieStore cookies;
    public final CloseActionReference client;
    public final Ab.l_2 onError;
    public final JsBridgeActionRef theme;
    public final StorageAccess storage;
    public final boolean debug;
    public final StateSetter navState;
    public final Ab.a_2 onDone;
    public final PlaybackSessionViewModel config;

    public WebSetupLambda(ContentDetailUiModel contentDetailUiModel, ContentImpressionSession contentImpressionSession, ContentType contentType, ContentCategory contentCategory, boolean z, Ab.a_2 function0, HandlerLambda handlerLambda, CookieStore cookieStore, CloseActionReference closeActionReference, Ab.l_2 function1, JsBridgeActionRef jsBridgeActionRef, StorageAccess storageAccess, boolean z2, StateSetter stateSetter, Ab.a_2 function02, PlaybackSessionViewModel playbackSessionViewModel, int i) {
        this.stateHolder = contentDetailUiModel;
        this.settings = contentImpressionSession;
        this.repository = contentType;
        this.navigator = contentCategory;
        this.jsEnabled = z;
        this.onLoad = function0;
        this.request = handlerLambda;
        this.cookies = cookieStore;
        this.client = closeActionReference;
        this.onError = function1;
        this.theme = jsBridgeActionRef;
        this.storage = storageAccess;
        this.debug = z2;
        this.navState = stateSetter;
        this.onDone = function02;
        this.config = playbackSessionViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        d0.j_2 composer = (d0.j_2) p1;
        ((Integer) p2).intValue();
        // A6.g_2.K gets the literal 1 each time, so the flag value does not depend on any captured
        // state.
        int updateChangedFlags = A6.g_2.K(1);
        // ViewerScreen receives 18 arguments: the 16 fields in declaration order, then composer
        // and the flag value; matching is purely by position.
        ViewerScreenKt.ViewerScreen(this.stateHolder, this.settings, this.repository, this.navigator, this.jsEnabled, this.onLoad, this.request, this.cookies, this.client, this.onError, this.theme, this.storage, this.debug, this.navState, this.onDone, this.config, composer, updateChangedFlags);
        return lb.B_2.a;
    }
}
