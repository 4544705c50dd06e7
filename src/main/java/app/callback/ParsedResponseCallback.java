/*
 * Response handler that delivers exactly one of value or error to the captured callback. An
 * incoming error is passed through. Otherwise service.e parses a non-null response, and both a
 * JSONException and a null response are reported as invalid-JSON errors built by the service's
 * ErrorFactory d.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.a0_2;
import com.jaldavan.npf.sdk.core.j2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedResponseCallback implements j2_2 {
    private final Ab.p_2 callback;
    private final a0_2 service;

    public ParsedResponseCallback(Ab.p_2 callback, a0_2 service) {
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

        ErrorFactory factory = service.d;

        if (response != null) {
            try {
                callback.invoke(service.e(response), null);
            } catch (JSONException e) {
                callback.invoke(null, factory.create_Mapper_InvalidJson_422(e));
            }
            // Without this return, a parsed response would also trigger the null-response error
            // below.
            return;
        }

        callback.invoke(null, factory.create_Mapper_InvalidJson_422("response Json null."));
    }
}
