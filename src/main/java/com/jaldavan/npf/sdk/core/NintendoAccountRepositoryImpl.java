/*
 * Implements the Nintendo Account repository by delegating each call to the object returned by
 * apiProvider.a(), cast to NintendoAccountRepository2: session-token login, auth-code login and
 * account linking. The provider is queried again on every call, and nothing it returns is kept
 * here. Account lookups are routed through AccountMatchCallback, so the result is checked against
 * the expected account ID before block sees it.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.domain.repository.NintendoAccountRepository;
import com.jaldavan.npf.sdk.user.NintendoAccount;

public final class NintendoAccountRepositoryImpl implements NintendoAccountRepository {

    /**
     * NintendoAccountAPI を管理・生成する Provider.
     */
    public final Ab.a_2 apiProvider;

    /**
     * 現在の Nintendo Account.
     */
    public final NintendoAccount currentAccount;

    public NintendoAccountRepositoryImpl(Ab.a_2 apiProvider) {

        Bb.n_2.e(apiProvider, "nintendoAccountApiProvider");
        this.apiProvider = apiProvider;
        // The current account is created once here and never replaced, so
        // getCurrentNintendoAccount always returns this same instance.
        this.currentAccount = new NintendoAccount();
    }

    /**
     * 現在の認証情報としてセット済みのNintendoアカウントです。
     */
    @Override
    public NintendoAccount getCurrentNintendoAccount() {
        return this.currentAccount;
    }

    @Override
    public void getNintendoAccount(
            String nintendoAccountId,
            String sessionToken,
            Ab.p_2 block
    ) {

        Bb.n_2.e(sessionToken, "sessionToken");
        // A null nintendoAccountId given to the matcher accepts whatever account the session token
        // resolves to.
        Bb.n_2.e(block, "block");
        ((NintendoAccountRepository2) apiProvider.a())
            .loginWithSessionToken(
                sessionToken,
                new AccountMatchCallback(nintendoAccountId, block)
            );
    }

    @Override
    public void getSessionToken(
            String sessionTokenCode,
            String verifier,
            Ab.p_2 block
    ) {

        Bb.n_2.e(sessionTokenCode, "sessionTokenCode");
        Bb.n_2.e(verifier, "verifier");
        Bb.n_2.e(block, "block");
        ((NintendoAccountRepository2) apiProvider.a())
            .loginWithAuthCode(
                sessionTokenCode,
                verifier,
                block
            );
    }

    @Override
    public void sendVcmEmailToParent(
            NintendoAccount nintendoAccount,
            String applicationName,
            String market,
            String contentLocale,
            String region,
            Ab.l_2 block
    ) {

        Bb.n_2.e(nintendoAccount, "nintendoAccount");
        Bb.n_2.e(applicationName, "applicationName");
        Bb.n_2.e(market, "market");
        // contentLocale and region are not passed to Bb.n_2.e and reach linkNintendoAccount
        // exactly as given.
        Bb.n_2.e(block, "block");
        ((NintendoAccountRepository2) apiProvider.a())
            .linkNintendoAccount(
                nintendoAccount,
                applicationName,
                market,
                contentLocale,
                region,
                block
            );
    }
}
