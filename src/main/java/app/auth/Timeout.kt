package app.auth

import app.support.TimeoutType

/**
 * Gives one call of a Retrofit interface its own timeouts; TimeoutInterceptor applies them.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout(val type: TimeoutType)
