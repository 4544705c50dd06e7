/*
 * Attaches the current BaaS user to an already authorized account. It first tries to switch to
 * that account, and if the SDK reports PROCESS_CANCEL it links the account instead. run returns
 * false after a switch and true after a link. Both steps turn NETWORK_ERROR into
 * NpfAuthException.Network and wrap every other failure.
 */
package app.calendar5

import com.jaldavan.npf.sdk.NPFError
import com.jaldavan.npf.sdk.NPFException
import com.jaldavan.npf.sdk.NPFSDKNative
import com.jaldavan.npf.sdk.user.NintendoAccount

class NintendoAccountSwitchCoroutine(
    private val nintendoAccount: NintendoAccount,
) {
    suspend fun run(): Boolean {
        return try {
            val baasAccountService = NPFSDKNative.getBaasAccountService()
            baasAccountService.switchByNintendoAccount(nintendoAccount)
            false
        } catch (processCanceledException: NPFException) {
            when (processCanceledException.errorType) {
                NPFError.ErrorType.PROCESS_CANCEL -> {
                    // A cancelled switch falls back to linking, and the link result becomes run's
                    // result.
                    linkAccount()
                }
                NPFError.ErrorType.NETWORK_ERROR -> {
                    throw NpfAuthException.Network
                }
                else -> {
                    throw NpfAuthException.WrappedAuthException(processCanceledException)
                }
            }
        } catch (unknownException: Throwable) {
            // Only failures other than NPFException reach here, because exceptions thrown from the
            // branches above are not caught again.
            throw NpfAuthException.WrappedAuthException(unknownException)
        }
    }

    private suspend fun linkAccount(): Boolean {
        return try {
            NPFSDKNative.getBaasAccountService().linkNintendoAccount(nintendoAccount)
            true
        } catch (networkException: NPFException) {
            when (networkException.errorType) {
                NPFError.ErrorType.NETWORK_ERROR -> {
                    throw NpfAuthException.Network
                }
                else -> {
                    throw NpfAuthException.WrappedAuthException(networkException)
                }
            }
        } catch (unknownException: Throwable) {
            throw NpfAuthException.WrappedAuthException(unknownException)
        }
    }
}
