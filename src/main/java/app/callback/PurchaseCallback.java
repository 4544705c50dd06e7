/*
 * Response handler for three APIs, chosen by kind, each passing a parsed result or an error to the
 * captured two-argument callback. Kind 0 uses an a0_2 service and passes a null value on failure.
 * Kind 1 handles promo code purchases, and any other kind handles virtual currency purchases. Both
 * of these always pass a value, substituting a placeholder built from mb.u_2.g when there is an
 * error or no usable data.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.a0_2;
import com.jaldavan.npf.sdk.core.j2_2;
import com.jaldavan.npf.sdk.domain.model.PromoCodePurchases;
import com.jaldavan.npf.sdk.domain.model.VirtualCurrencyPurchases;
import com.jaldavan.npf.sdk.infrastructure.api.PromoCodeApi;
import com.jaldavan.npf.sdk.infrastructure.api.VirtualCurrencyApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseCallback implements j2_2 {

    private final Ab.p_2 callback;
    private final Object target;
    private final int kind;

    public PurchaseCallback(Ab.p_2 callback, Object target, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public void a(JSONObject response, NPFError error) {
        switch (kind) {
            case 0:
                a0_2.a_2 companion = a0_2.i;
                Ab.p_2 callback = (Ab.p_2) this.callback;
                a0_2 service = (a0_2) this.target;

                Bb.n_2.e(callback, "$callback");
                Bb.n_2.e(service, "this$0");

                if (error != null) {
                    callback.invoke(null, error);
                    return;
                }
                try {
                    Bb.n_2.b(response);
                    // Here d is the service's parsing method, while the catch below uses the
                    // ErrorFactory field that is also named d.
                    callback.invoke(service.d(response), null);
                } catch (JSONException e) {
                    callback.invoke(null, service.d.create_Mapper_InvalidJson_422(e));
                }
                break;
            case 1:
                PromoCodeApi.a_2 companion2 = PromoCodeApi.Companion;
                Ab.p_2 block = (Ab.p_2) this.callback;
                PromoCodeApi api = (PromoCodeApi) this.target;

                Bb.n_2.e(block, "$block");
                Bb.n_2.e(api, "this$0");

                if (error != null) {
                    // The promo-code block gets a placeholder PromoCodePurchases alongside the
                    // error, so it never receives a null value.
                    block.invoke(new PromoCodePurchases(mb.u_2.g), error);
                    return;
                }
                try {
                    PromoCodePurchases result = api.c.fromJSON(response);
                    if (result != null) {
                        block.invoke(result, null);
                    } else {
                        block.invoke(new PromoCodePurchases(mb.u_2.g), null);
                    }
                } catch (JSONException e) {
                    // Promo-code errors come from api.d.
                    block.invoke(new PromoCodePurchases(mb.u_2.g), api.d.create_Mapper_InvalidJson_422(e));
                }
                break;
            default:
                VirtualCurrencyApi.a_2 companion3 = VirtualCurrencyApi.Companion;
                Ab.p_2 block2 = (Ab.p_2) this.callback;
                VirtualCurrencyApi api2 = (VirtualCurrencyApi) this.target;

                Bb.n_2.e(block2, "$block");
                Bb.n_2.e(api2, "this$0");

                if (error != null) {
                    block2.invoke(new VirtualCurrencyPurchases(mb.u_2.g, mb.u_2.g), error);
                    return;
                }

                try {
                    VirtualCurrencyPurchases purchases = api2.d.fromJSON(response);
                    // Unlike promo codes, a null parse result here is reported as an invalid-JSON
                    // error together with the placeholder.
                    if (purchases == null) {
                        block2.invoke(new VirtualCurrencyPurchases(mb.u_2.g, mb.u_2.g), api2.g.create_Mapper_InvalidJson_422("Invalid json"));
                        return;
                    }
                    block2.invoke(purchases, null);
                } catch (JSONException e2) {
                    // Virtual-currency errors come from api2.g rather than from a field named d.
                    block2.invoke(new VirtualCurrencyPurchases(mb.u_2.g, mb.u_2.g), api2.g.create_Mapper_InvalidJson_422(e2));
                }
                break;
        }
    }
}
