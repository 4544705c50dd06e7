/*
 * Wraps a two-argument callback so that a fetched Nintendo account is passed on only if it matches
 * an expected ID. An error argument is forwarded as is, and a mismatch becomes a
 * MISMATCHED_NA_USER error with status 409.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.NPFError;
import com.jaldavan.npf.sdk.user.NintendoAccount;

/**
 * 取得したNintendoアカウントが指定のNintendoアカウントIDと一致するか確認し、結果を[block]に渡します。
 */
public final class AccountMatchCallback extends Bb.o_2 implements Ab.p_2 {

    public final Ab.p_2 block;

    /**
     * NintendoAccountId.
     */
    public final String nintendoAccountId;

    /**
     * コンストラクタ.
     */
    public AccountMatchCallback(
        String nintendoAccountId,
        Ab.p_2 block
    ) {
        super(2);
        this.block = block;
        this.nintendoAccountId = nintendoAccountId;
    }

    @Override
    public final Object invoke(Object nintendoAccount, Object error) {

        NintendoAccount that = (NintendoAccount) nintendoAccount;
        NPFError that2 = (NPFError) error;
        // An incoming error takes precedence and is forwarded with a null account; when both
        // arguments are null, block is not called at all.
        if (that2 != null) {
            this.block.invoke(null, that2);
        } else if (that != null) {
            // A null nintendoAccountId skips the check, so any returned account is accepted.
            if (this.nintendoAccountId != null
                && !Jb.q_2.g0(
                    that.getNintendoAccountId(),
                    this.nintendoAccountId,
                    false
                )
            ) {
                this.block.invoke(
                    null,
                    new NPFError(
                        NPFError.ErrorType.MISMATCHED_NA_USER,
                        409,
                        "Linked Nintendo Account is different from session token's Nintendo Account."
                    )
                );
            } else {
                this.block.invoke(that, null);
            }
        }

        return lb.B_2.a;
    }
}
