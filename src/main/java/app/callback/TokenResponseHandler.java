/*
 * Extracts the "session_token" string from a JSON response and hands it to the callback with a
 * null error. On failure the callback gets an empty string, never null, together with an error. An
 * incoming error is forwarded as is, while a null response or a failed getString becomes an
 * invalid-JSON 422 error built by repository.e.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.j2_2;
import com.jaldavan.npf.sdk.core.x2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenResponseHandler implements j2_2 {
    public final Ab.p_2 callback;
    public final x2_2 repository;

    public TokenResponseHandler(Ab.p_2 c, x2_2 r) {
        this.callback = c;
        this.repository = r;
    }

    @Override
    public final void a(JSONObject response, NPFError error) {
        if (error != null) {
            callback.invoke("", error);
            return;
        }
        ErrorFactory errorFactory = repository.e;
        if (response == null) {
            callback.invoke("", errorFactory.create_Mapper_InvalidJson_422("No value for response json"));
            return;
        }
        String sessionToken;
        try {
            sessionToken = response.getString("session_token");
        } catch (JSONException e) {
            NPFError mappedError = errorFactory.create_Mapper_InvalidJson_422(e);
            callback.invoke("", mappedError);
            return;
        }
        callback.invoke(sessionToken, null);
    }
}
