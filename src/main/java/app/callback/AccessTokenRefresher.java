/*
 * Two-argument callback that ignores the user and error it receives. It stores the current
 * account's access token in api.g, then posts a DialogShowTask to the UI thread of api.i with show
 * set to true and forceRefresh as its animate flag.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.e4_2;
import com.jaldavan.npf.sdk.user.BaaSUser;

import kotlin.Unit;

public final class AccessTokenRefresher implements Ab.p_2 {
    private final boolean forceRefresh;
    private final e4_2 api;

    public AccessTokenRefresher(e4_2 api, boolean forceRefresh) {
        this.api = api;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Object invoke(Object userObject, Object errorObject) {
        BaaSUser user = (BaaSUser) userObject;
        NPFError error = (NPFError) errorObject;
        e4_2 api = this.api;
        // The token has to be in api.g before the task runs, because DialogShowTask reads api.g
        // when it rewrites api.e.
        api.g = api.l.getNPFSDK().a.getCurrentNintendoAccount().getAccessToken();
        api.i.runOnUiThread(new DialogShowTask(api, true, forceRefresh));
        return Unit.a;
    }
}
