/*
 * Routes Nintendo Account linking and login requests to API clients obtained from providers. Each
 * caller-supplied block is adapted into the callback type that the client expects. Providers are
 * read with a() on every call rather than in the constructor, so each request uses whatever client
 * the provider yields at that moment. The login methods pass the repository itself to their
 * response adapters, which gives them access to its public fields such as the mapper and the error
 * factory.
 */
package com.jaldavan.npf.sdk.core;

import app.callback.BlockCompletionAdapter;
import app.callback.SessionTokenCallbackAdapter;
import app.callback.TokenResponseHandler;
import com.jaldavan.npf.sdk.domain.ErrorFactory;
import com.jaldavan.npf.sdk.user.NintendoAccount;

public final class NintendoAccountRepository2 {
   public final Ab.a_2 accountApiClientProvider;
   public final Ab.a_2 accountClientProvider;
   public final ErrorFactory errorFactory;
   public final NintendoAccountMapper nintendoAccountMapper;
   public final Ab.a_2 nintendoAccountHelperProvider;

   public NintendoAccountRepository2(Ab.a_2 accountApiClientProvider, Ab.a_2 accountClientProvider, NintendoAccountMapper nintendoAccountMapper, Ab.a_2 nintendoAccountHelperProvider, ErrorFactory errorFactory) {
      Bb.n_2.e(accountApiClientProvider, "accountApiClientProvider");
      Bb.n_2.e(accountClientProvider, "accountClientProvider");
      Bb.n_2.e(nintendoAccountMapper, "nintendoAccountMapper");
      Bb.n_2.e(nintendoAccountHelperProvider, "nintendoAccountHelperProvider");
      Bb.n_2.e(errorFactory, "errorFactory");
      this.accountApiClientProvider = accountApiClientProvider;
      this.accountClientProvider = accountClientProvider;
      this.nintendoAccountMapper = nintendoAccountMapper;
      this.nintendoAccountHelperProvider = nintendoAccountHelperProvider;
      this.errorFactory = errorFactory;
   }

   /**
    * optionalValue and otherOptionalValue are not checked and may be null; they go to AccountApi
    * unchanged. The block is wrapped in a BlockCompletionAdapter so it can receive the completion.
    */
   public final void linkNintendoAccount(NintendoAccount nintendoAccount, String applicationName, String market, String optionalValue, String otherOptionalValue, Ab.l_2 block) {
      Bb.n_2.e(nintendoAccount, "nintendoAccount");
      Bb.n_2.e(applicationName, "applicationName");
      Bb.n_2.e(market, "market");
      Bb.n_2.e(block, "block");
      ((AccountApi)this.accountClientProvider.a()).a(nintendoAccount, applicationName, market, optionalValue, otherOptionalValue, new BlockCompletionAdapter(block));
   }

   /**
    * Exchanges a session token code and verifier through AccountApi. TokenResponseHandler receives
    * both the block and this repository, so the response can be handled using the repository's
    * fields.
    */
   public final void loginWithAuthCode(String sessionTokenCode, String verifier, Ab.p_2 block) {
      Bb.n_2.e(sessionTokenCode, "sessionTokenCode");
      Bb.n_2.e(verifier, "verifier");
      Bb.n_2.e(block, "block");
      ((AccountApi)this.accountClientProvider.a()).a(sessionTokenCode, verifier, new TokenResponseHandler(block, this));
   }

   /**
    * Uses the other provider, cast to WebViewViewModel, and hands SessionTokenCallbackAdapter the
    * original sessionToken along with this repository and the block.
    */
   public final void loginWithSessionToken(String sessionToken, Ab.p_2 block) {
      Bb.n_2.e(sessionToken, "sessionToken");
      Bb.n_2.e(block, "block");
      ((WebViewViewModel)this.accountApiClientProvider.a()).a(sessionToken, new SessionTokenCallbackAdapter(sessionToken, this, block));
   }
}
