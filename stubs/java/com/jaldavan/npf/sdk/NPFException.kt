// Stand-in for the sign-in SDK's public class com.jaldavan.npf.sdk.NPFException (the SDK itself
// is not available). Only the members the app calls.
package com.jaldavan.npf.sdk

/** Thrown by the SDK's suspending calls; carries the [NPFError] that ended the call. */
class NPFException(val error: NPFError) : Exception(error.toString()) {
    val errorType: NPFError.ErrorType
        get() = error.errorType
}
