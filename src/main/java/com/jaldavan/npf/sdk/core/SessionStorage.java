/*
 * Stores and reads the device id, user id, session token and refresh token. saveSession writes the
 * user id and session token in one call.
 */
package com.jaldavan.npf.sdk.core;

public interface SessionStorage {
   String getDeviceId();

   String getRefreshToken();

   String getSessionToken();

   String getUserId();

   void saveSession(String userId, String sessionToken);

   void setRefreshToken(String refreshToken);

   void setSessionToken(String sessionToken);
}
