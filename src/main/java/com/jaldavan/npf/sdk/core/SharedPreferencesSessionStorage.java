/*
 * Implements SessionStorage by delegating each getter and setter to a single method on the wrapped
 * PremiereBroadcastFooterUiModel. The class keeps no state of its own, so all stored values live
 * in that data source.
 */
package com.jaldavan.npf.sdk.core;

public final class SharedPreferencesSessionStorage implements SessionStorage {
   public final PremiereBroadcastFooterUiModel dataSource;

   public SharedPreferencesSessionStorage(PremiereBroadcastFooterUiModel sharedPreferencesDataSource) {
      Bb.n_2.e(sharedPreferencesDataSource, "sharedPreferencesDataSource");
      this.dataSource = sharedPreferencesDataSource;
   }

   @Override
   public String getDeviceId() {
      return this.dataSource.c();
   }

   @Override
   public String getRefreshToken() {
      return this.dataSource.e();
   }

   @Override
   public String getSessionToken() {
      return this.dataSource.b();
   }

   @Override
   public String getUserId() {
      return this.dataSource.a();
   }

   @Override
   public void saveSession(String userId, String sessionToken) {
      // saveSession is the only method here that writes two values. The user id call runs before
      // the session token call, both on the same data source.
      PremiereBroadcastFooterUiModel source = this.dataSource;
      source.a(userId);
      source.b(sessionToken);
   }

   @Override
   public void setRefreshToken(String refreshToken) {
      this.dataSource.e(refreshToken);
   }

   @Override
   public void setSessionToken(String sessionToken) {
      this.dataSource.c(sessionToken);
   }
}
