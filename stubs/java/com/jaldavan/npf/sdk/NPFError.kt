// Stand-in for the sign-in SDK's public class com.jaldavan.npf.sdk.NPFError (the SDK itself is
// not available). Only the members the app calls.
package com.jaldavan.npf.sdk

/** An error reported by the sign-in SDK: its kind, a numeric code and an optional message. */
class NPFError(
    val errorType: ErrorType,
    val errorCode: Int,
    val errorMessage: String?,
) {
    enum class ErrorType {
        NPF_ERROR,
        NETWORK_ERROR,
        USER_CANCEL,
        PROCESS_CANCEL,
        INVALID_NA_USER,
        MISMATCHED_NA_USER,
        NA_EULA_UPDATE,
        INVALID_NA_TOKEN,
    }

    override fun toString(): String = "NPFError($errorType, $errorCode, $errorMessage)"
}
