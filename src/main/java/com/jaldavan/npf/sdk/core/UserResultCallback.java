/*
 * Hands a BaaS user and a follow-up block to the implementer.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.user.BaaSUser;

public interface UserResultCallback {

  void onResult(BaaSUser baasUser, Ab.p_2 block);
}
