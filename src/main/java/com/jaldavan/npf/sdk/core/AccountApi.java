/*
 * Declares two account operations: exchanging a code pair for a session token, and sending an
 * email to a parent, each reporting through its callback.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.user.NintendoAccount;

public interface AccountApi {

  void requestSessionToken(
      String code,
      String sessionTokenCode,
      ConfigCallback callback
  );

  void sendVcmEmailToParent(
      NintendoAccount account,
      String clientId,
      String credential,
      String contentLocale,
      String region,
      SendEventCallback callback
  );
}
