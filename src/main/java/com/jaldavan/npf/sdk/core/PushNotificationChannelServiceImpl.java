/*
 * Handles push notification channel operations by resolving a PushNotificationChannelImpl from the
 * provider on each call. Each request is forwarded with the caller's callback wrapped in an
 * adapter.
 */
package com.jaldavan.npf.sdk.core;

import app.callback.DeviceTokenCallback;
import app.callback.ForwardingCallback;
import com.jaldavan.npf.sdk.notification.PushNotificationChannelService;

public final class PushNotificationChannelServiceImpl implements PushNotificationChannelService {
   public final Ab.a_2 pushNotificationChannelImplProvider;

   public PushNotificationChannelServiceImpl(Ab.a_2 pushNotificationChannelImplProvider) {
      Bb.n_2.e(pushNotificationChannelImplProvider, "pushNotificationChannelImplProvider");
      this.pushNotificationChannelImplProvider = pushNotificationChannelImplProvider;
   }

   @Override
   public void getDeviceToken(Ab.p_2 callback) {
      Bb.n_2.e(callback, "callback");
      ((PushNotificationChannelImpl)this.pushNotificationChannelImplProvider.a()).a(new ForwardingCallback(0, callback));
   }

   @Override
   public void registerDeviceToken(String deviceToken, Ab.l_2 callback) {
      // Only the callback is checked; deviceToken goes to the channel as given, even if null, with
      // the callback wrapped in a DeviceTokenCallback.
      Bb.n_2.e(callback, "callback");
      ((PushNotificationChannelImpl)this.pushNotificationChannelImplProvider.a()).a(deviceToken, new DeviceTokenCallback(callback));
   }
}
