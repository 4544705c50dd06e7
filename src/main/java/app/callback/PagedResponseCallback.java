/*
 * Response handler that forwards an incoming error unchanged. Otherwise it converts the JSON reply
 * with service.g.fromPagedJSON and passes the result on, and a JSONException from the conversion
 * becomes an invalid-JSON error from the service's ErrorFactory d.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.a0_2;
import com.jaldavan.npf.sdk.core.j2_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class PagedResponseCallback implements j2_2 {
    private final Ab.p_2 callback;
    private final a0_2 service;

    public PagedResponseCallback(Ab.p_2 callback, a0_2 service) {
        this.callback = callback;
        this.service = service;
    }

    @Override
    public void a(JSONObject response, NPFError error) {
        a0_2.a_2 companion = a0_2.i;
        Ab.p_2 callback = this.callback;
        a0_2 service = this.service;

        Bb.n_2.e(callback, "$callback");
        Bb.n_2.e(service, "this$0");

        if (error != null) {
            callback.invoke(null, error);
            return;
        }

        try {
            // Unlike the single-object handlers, this one passes a null response straight to
            // fromPagedJSON.
            callback.invoke(service.g.fromPagedJSON(response), null);
        } catch (JSONException e) {
            callback.invoke(null, service.d.create_Mapper_InvalidJson_422(e));
        }
    }
}
