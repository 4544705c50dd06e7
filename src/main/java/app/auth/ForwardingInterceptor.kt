package app.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The hook where a debug build forwards its traffic to a network inspector. The graph hands it the
 * inspector's helper; this build has no inspector, so requests pass through unchanged.
 */
class ForwardingInterceptor(
    @Suppress("unused") private val inspector: Any,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
