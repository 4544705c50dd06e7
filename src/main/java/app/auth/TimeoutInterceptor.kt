package app.auth

import app.support.TimeoutType
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Applies a call's @Timeout to its connect, read and write timeouts. Calls without one (or with
 * DEFAULT) keep the client's timeouts.
 */
class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timeout = request.tag(Invocation::class.java)?.method()?.getAnnotation(Timeout::class.java)
        if (timeout == null || timeout.type == TimeoutType.DEFAULT) return chain.proceed(request)
        val seconds = timeout.type.seconds.toInt()
        return chain
            .withConnectTimeout(seconds, TimeUnit.SECONDS)
            .withReadTimeout(seconds, TimeUnit.SECONDS)
            .withWriteTimeout(seconds, TimeUnit.SECONDS)
            .proceed(request)
    }
}
