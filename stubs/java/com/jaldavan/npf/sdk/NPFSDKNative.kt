// Stand-in for the sign-in SDK's entry point com.jaldavan.npf.sdk.NPFSDKNative (the SDK itself is
// not available). Only the members the app calls; each answers from NpfStandIn's held account.
package com.jaldavan.npf.sdk

import android.app.Application
import com.jaldavan.npf.sdk.analytics.AnalyticsServiceNative
import com.jaldavan.npf.sdk.user.BaaSUser
import com.jaldavan.npf.sdk.user.BaasAccountService
import com.jaldavan.npf.sdk.user.NintendoAccountService

object NPFSDKNative {

    /** Signs the device in; the outcome arrives on the event handler's streams. */
    @JvmStatic
    fun init(application: Application) {
        NpfStandIn.current.start()
    }

    @JvmStatic
    fun getEventHandler(): NPFSDK.EventHandler = NpfStandIn.current.eventHandler

    @JvmStatic
    fun getCurrentBaasUser(): BaaSUser = NpfStandIn.current.currentUser

    @JvmStatic
    fun getNintendoAccountService(): NintendoAccountService = NpfStandIn.current.nintendoAccountService

    @JvmStatic
    fun getBaasAccountService(): BaasAccountService = NpfStandIn.current.baasAccountService

    @JvmStatic
    fun getNintendoAccountFAQURL(): String = "https://accounts.example/faq"

    @JvmStatic
    fun getAnalyticsService(): AnalyticsServiceNative = NpfStandIn.current.analyticsService
}
