package app.auth

import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gives each authenticated request an id of its own (X-Request-Id), so a request can be found in
 * the backend's logs.
 */
class IdentityInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("X-Request-Id", UUID.randomUUID().toString())
            .build()
        return chain.proceed(request)
    }
}
