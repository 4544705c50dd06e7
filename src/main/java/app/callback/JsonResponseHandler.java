/*
 * Turns a JSON response or an error into a call on the two-argument callback, with owner and mode
 * together deciding how. Mode 0 treats owner as an i0_2 and maps through its b and c fields. Any
 * other mode treats owner as a SubscriptionApi and uses its e and f fields. In both modes an
 * incoming error is forwarded with a null result, and a JSONException raised while mapping becomes
 * an invalid-JSON 422 error.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.i0_2;
import com.jaldavan.npf.sdk.core.j2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.infrastructure.api.SubscriptionApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseHandler implements j2_2 {
    public final int mode;
    public final Ab.p_2 callback;
    public final Object owner;

    public JsonResponseHandler(Ab.p_2 callback, Object owner, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void a(JSONObject json, NPFError error) {
        switch (mode) {
            case 0: {
                // Callers must pair mode 0 with an i0_2 owner, or this cast fails.
                i0_2 source = (i0_2) owner;
                if (error != null) {
                    callback.invoke(null, error);
                } else {
                    ErrorFactory errorFactory = source.c;
                    // Only mode 0 checks for a null response, which it reports as a 422 error with
                    // the message "response Json null." instead of calling fromJSON.
                    if (json != null) {
                        try {
                            callback.invoke(source.b.fromJSON(json), null);
                        } catch (JSONException e) {
                            callback.invoke(null, errorFactory.create_Mapper_InvalidJson_422(e));
                        }
                    } else {
                        callback.invoke(null, errorFactory.create_Mapper_InvalidJson_422("response Json null."));
                    }
                }
                return;
            }
            default: {
                SubscriptionApi.a_2 companion = SubscriptionApi.Companion;
                // Any non-zero mode needs a SubscriptionApi owner for this cast to succeed.
                SubscriptionApi api = (SubscriptionApi) owner;
                if (error != null) {
                    callback.invoke(null, error);
                } else {
                    try {
                        callback.invoke(api.e.fromJSON(json), null);
                    } catch (JSONException e) {
                        callback.invoke(null, api.f.create_Mapper_InvalidJson_422(e));
                    }
                }
                return;
            }
        }
    }
}
