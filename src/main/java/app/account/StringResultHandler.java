/*
 * Routes a two-argument callback by kind. Kind 0 sends a string result and an NPF error through
 * UnityBridge, keyed by the a value of a UnityBridge.L_2 target. Kind 2 navigates to a
 * browsing-history content detail. Kind 1 and any other kind draw an event list header or a date
 * header, with the Composer passed as the first argument.
 */
package app.account;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.internal.impl.UnityBridge;

import java.time.LocalDate;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.calendar7.EventListKt;
import app.content2.ContentData;
import app.content.route.ContentDetailRoute;
import app.date.DateHeaderKt;
import app.player.PlayerControls;
import app.support.ComposeUtils;
import analytics.ContentType;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class StringResultHandler implements Function2
{
    public final int kind;
    public final Object target;

    /**
     * The three-argument constructor takes kind as its second argument; target must hold the type
     * that kind casts it to.
     */
    public StringResultHandler(final int n, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o, final Object obj) {
        switch (this.kind) {
            default: {
                final Composer composer = (Composer)o;
                final int k = ComposeUtils.updateChangedFlags(1);
                DateHeaderKt.DateHeader((LocalDate)this.target, composer, k);
                return Unit.INSTANCE;
            }
            case 2: {
                final ContentData contentData = (ContentData)o;
                final List list = (List)obj;
                // Builds the detail route from the content id and list, tagged with
                // ContentType.BROWSING_HISTORY, then navigates there.
                final String route = ContentDetailRoute.create(ContentDetailRoute.INSTANCE, contentData.getId(), list, null, ContentType.BROWSING_HISTORY, null, 20);
                PlayerControls.navigate((PlayerControls)this.target, route);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                final int k2 = ComposeUtils.updateChangedFlags(1);
                EventListKt.EventListHeader((androidx.compose.ui.d_2.a_2)this.target, composer2, k2);
                return Unit.INSTANCE;
            }
            case 0: {
                // The string is sent as is, not converted to JSON. A null string becomes
                // JSONObject.NULL below, so that slot always holds a value.
                final Object value = (String)o;
                final NPFError npfError = (NPFError)obj;
                final UnityBridge.L_2 callback = (UnityBridge.L_2)this.target;
                try {
                    final UnityBridge instance = UnityBridge.getInstance();
                    final String a = callback.a;
                    instance.b(a, value == null ? JSONObject.NULL : value, JsonConverter.errorToJson(npfError));
                    return Unit.INSTANCE;
                }
                catch (JSONException e) {
                    // A JSONException from the error conversion is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * Takes kind directly as its first argument.
     */
    public StringResultHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
