/*
 * Response handler that turns a JSON reply into a BaaSUser for the captured callback. An incoming
 * error is forwarded unchanged. Otherwise service.d parses the response, and a null result or a
 * JSONException becomes an invalid-JSON error. A parsed user gets the captured user's account
 * before it is passed on.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.a0_2;
import com.jaldavan.npf.sdk.core.j2_2;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.user.BaaSUser;

import org.json.JSONException;
import org.json.JSONObject;

public final class BaaSUserCallback implements j2_2 {
    private final Ab.p_2 callback;
    private final a0_2 service;
    private final BaaSUser user;

    public BaaSUserCallback(Ab.p_2 callback, a0_2 service, BaaSUser user) {
        this.callback = callback;
        this.service = service;
        this.user = user;
    }

    @Override
    public void a(JSONObject response, NPFError error) {
        a0_2.a_2 companion = a0_2.i;
        Ab.p_2 callback = this.callback;
        a0_2 service = this.service;
        final BaaSUser user = this.user;

        Bb.n_2.e(callback, "$callback");
        Bb.n_2.e(service, "this$0");

        ErrorFactory factory = service.d;

        BaaSUser tmpUser;
        Bb.n_2.e(user, "$user");

        if (error != null) {
            callback.invoke(null, error);
            return;
        }

        try {
            // Here d is a method on the service, distinct from the ErrorFactory field d read
            // above.
            tmpUser = service.d(response);
            if (tmpUser == null) {
                callback.invoke(null, factory.create_Mapper_InvalidJson_422("Baas user is null"));
                return;
            }
            // The account is copied from the user captured at construction onto the parsed user,
            // so the callback receives both together.
            tmpUser.setNintendoAccount$NPFSDK_release(user.getNintendoAccount());
            callback.invoke(tmpUser, null);
        } catch (JSONException e) {
            callback.invoke(null, factory.create_Mapper_InvalidJson_422(e));
        }
    }
}
