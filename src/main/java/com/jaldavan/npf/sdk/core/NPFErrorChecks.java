/*
 * Treats an NPFError as an authentication failure when its type is an invalid token, a EULA update
 * or an invalid user. The Intrinsics check throws if the error is null.
 */
package com.jaldavan.npf.sdk.core;

import com.jaldavan.npf.sdk.NPFError;
import kotlin.jvm.internal.Intrinsics;

public abstract class NPFErrorChecks {
    public static final boolean isAuthError(NPFError error) {
        Intrinsics.checkNotNullParameter(error, "<this>");
        return error.getErrorType() == NPFError.ErrorType.INVALID_NA_TOKEN
                || error.getErrorType() == NPFError.ErrorType.NA_EULA_UPDATE
                || error.getErrorType() == NPFError.ErrorType.INVALID_NA_USER;
    }
}
