/*
 * IOException subtype that keeps the given throwable as its cause.
 */
package app.nintendo.model

import java.io.IOException

class NetworkException(cause: Throwable) : IOException(cause)
