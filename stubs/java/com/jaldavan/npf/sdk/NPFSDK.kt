// Stand-in for the sign-in SDK's public class com.jaldavan.npf.sdk.NPFSDK (the SDK itself is not
// available). Only its EventHandler, which NPFSDKNative hands out.
package com.jaldavan.npf.sdk

import com.jaldavan.npf.sdk.user.BaaSUser
import com.jaldavan.npf.sdk.user.NintendoAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.transform
import java.util.concurrent.atomic.AtomicReference

object NPFSDK {

    /**
     * The SDK's event streams. Each keeps its newest event for a late collector, so an event sent
     * while nothing collects yet is not lost.
     */
    class EventHandler internal constructor() {
        internal val authUpdates = MutableSharedFlow<BaaSUser>(replay = 1)
        internal val authErrors = MutableSharedFlow<NPFError>(replay = 1)
        internal val pendingAuthorizations = MutableSharedFlow<NintendoAccount>()

        /** The BaaS user each time sign-in or a switch/link/retry succeeds. */
        val baasAuthUpdateStream: Flow<BaaSUser> = authUpdates.asSharedFlow()

        /**
         * The device's BaaS user to report on the update stream once the error before it was handed
         * out, so that a start waiting for either sees the error.
         */
        internal val userAfterError = AtomicReference<BaaSUser?>()

        /** The error each time sign-in at start or a retry fails. */
        val baasAuthErrorStream: Flow<NPFError> = authErrors.asSharedFlow()
            .transform { emit(it); userAfterError.getAndSet(null)?.let { user -> authUpdates.tryEmit(user) } }

        /** A Nintendo Account whose authorization was left pending; the stand-in never leaves one. */
        fun getPendingAuthorizationBySwitchableNintendoAccountStream(): Flow<NintendoAccount> =
            pendingAuthorizations.asSharedFlow()
    }
}
