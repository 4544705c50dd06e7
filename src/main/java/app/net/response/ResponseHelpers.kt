package app.net.response

import app.mapper2.checkSuccess
import app.mapper2.unwrap as unwrapBody
import app.net.model.UserRight
import app.nintendo.model.Item
import retrofit2.Response

/**
 * The body of a successful backend answer; an error answer throws the app's error for it (see
 * app.mapper2.unwrap: maintenance, unaccepted app version, or the status with the server's error).
 */
fun unwrap(response: Response<*>): Any {
    @Suppress("UNCHECKED_CAST")
    return (response as Response<Any>).unwrapBody()
}

/**
 * Checks only that the answer succeeded; its body is dropped. Throws like [unwrap] otherwise.
 */
fun requireSuccess(response: Response<*>) {
    @Suppress("UNCHECKED_CAST")
    (response as Response<Unit>).checkSuccess()
}

/** The user's right as the app keeps it. */
fun toItem(userRight: UserRight): Item = app.mapper2.toItem(userRight)
