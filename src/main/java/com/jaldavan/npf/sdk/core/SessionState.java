/*
 * Read-only view of a session's account id, nickname and status flags.
 */
package com.jaldavan.npf.sdk.core;

public interface SessionState {
   String getAccountId();

   String getNickname();

   boolean isActive();

   boolean isSuspended();

   boolean isVerified();
}
