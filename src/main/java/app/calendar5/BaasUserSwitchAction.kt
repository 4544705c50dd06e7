/*
 * Wraps a single call that asks the SDK account service to switch to a new Baas user.
 */
package app.calendar5

import com.jaldavan.npf.sdk.NPFSDKNative

internal class BaasUserSwitchAction {
    suspend operator fun invoke() {
        NPFSDKNative.getBaasAccountService().switchNewBaasUser()
    }
}
