/*
 * Coroutine context element that drops every uncaught exception it receives; coroutines find it as
 * their exception handler only if the key passed in is CoroutineExceptionHandler.Key.
 */
package app.imageloader

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    // Exceptions are ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
