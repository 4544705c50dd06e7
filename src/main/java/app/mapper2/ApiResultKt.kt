/*
 * Turns Retrofit responses into either their body or a thrown exception. `unwrap` and
 * `checkSuccess` return on success and otherwise throw whatever `toException` builds.
 * `toException` reads the error body, parses it as `ApiError` JSON, and picks the exception type
 * by the server's error code. A missing body, an unreadable body or unparsable JSON each becomes a
 * `WrappedException` instead.
 */
package app.mapper2

import app.net.model.ApiError
import app.nintendo.model.ApiErrorException
import app.nintendo.model.ServerApiException
import app.nintendo.model.ServerError
import app.nintendo.model.ServerErrorExtra
import app.nintendo.model.StatusCodeException
import app.nintendo.model.WrappedException
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response
import java.time.Instant

fun <T : Any> Response<T>.unwrap(): T {
    // `requireNotNull` throws `IllegalArgumentException` when a successful response has a null
    // body.
    if (isSuccessful) return requireNotNull(body())
    throw toException()
}

fun Response<Unit>.checkSuccess() {
    if (isSuccessful) return
    throw toException()
}

private fun <T> Response<T>.toException(): Exception {
    return when (val response = errorBody()) {
        // With no error body there is nothing to parse, so the HTTP status is wrapped via
        // `HttpException`.
        null -> WrappedException(HttpException(this))
        else -> {
            val contentType = response.contentType()?.toString()
            // The body text is read once and reused below. A read failure returns early as a
            // wrapped exception rather than propagating.
            val string = runCatching { response.string() }.getOrElse { return WrappedException(it) }
            val serverError = runCatching {
                val apiError = Json.decodeFromString(ApiError.serializer(), string)
                ServerError(
                    errorCode = apiError.errorCode,
                    errorType = apiError.errorType,
                    errorExtra = apiError.errorExtra
                        .let {
                            // A `ServerErrorExtra` is built even when `errorExtra` is null, with
                            // both fields null. `maintenanceEndtime` is epoch seconds, e.g. 60
                            // becomes 1970-01-01T00:01:00Z.
                            ServerErrorExtra(
                                maintenanceMessage = it?.maintenanceMessage,
                                maintenanceEndTime = it?.maintenanceEndtime
                                    ?.let { unix -> Instant.ofEpochSecond(unix) }
                            )
                        },
                )
            }.getOrElse { return WrappedException(it) }

            val status = code()
            // Only the two named codes keep the raw body and content type; a missing content type
            // is passed as an empty string. Any other code keeps just the status and parsed error.
            when (serverError.errorCode) {
                "MAINTENANCE" -> ServerApiException(serverError, status, string, contentType.orEmpty())
                "NOT_ACCEPTABLE_APPLICATION_VERSION" -> ApiErrorException(serverError, status, string, contentType.orEmpty())
                else -> StatusCodeException(status, serverError)
            }
        }
    }
}
