/*
 * Retries authentication through the native SDK's account service and maps the result to a user.
 */
package app.calendar5

import app.mapper2.toUser
import com.jaldavan.npf.sdk.NPFSDKNative
import kotlinx.coroutines.coroutineScope

suspend fun retryBaasAuthCoroutine() = coroutineScope {
    val baasAccountService = NPFSDKNative.getBaasAccountService()
    baasAccountService.retryBaasAuth().toUser()
}
