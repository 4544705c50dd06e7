/*
 * Adapts two SDK completion callbacks to one single-argument callback. Both the session-result
 * method a and the device-token registration completion drop everything but the NPFError and
 * invoke the captured callback with it.
 */
package app.callback;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.core.c0_2;
import com.jaldavan.npf.sdk.notification.PushNotificationChannel;
import com.jaldavan.npf.sdk.user.BaaSUser;

public final class DeviceTokenCallback implements
        Ia.v_2.b_2, PushNotificationChannel.RegisterDeviceTokenCallback {
    private final Ab.l_2 callback;

    public DeviceTokenCallback(Ab.l_2 callback) { this.callback = callback; }

    @Override
    public void a(BaaSUser baasUser, String sessionToken, NPFError error) {
        c0_2.a_2 companion = c0_2.k;
        Ab.l_2 callback = this.callback;

        Bb.n_2.e(callback, "$callback");

        callback.invoke(error);
    }

    @Override
    public void onRegisterDeviceTokenComplete(NPFError error) {
        Ab.l_2 callback = this.callback;
        Bb.n_2.e(callback, "$tmp0");

        callback.invoke(error);
    }
}
