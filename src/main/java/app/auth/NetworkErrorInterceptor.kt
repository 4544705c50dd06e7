package app.auth

import app.nintendo.model.NetworkException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns a failure to reach the backend (no network, timeout, refused connection) into
 * NetworkException, which the screens show as a network error. It is still an IOException.
 */
class NetworkErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        try {
            chain.proceed(chain.request())
        } catch (e: NetworkException) {
            throw e
        } catch (e: IOException) {
            throw NetworkException(e)
        }
}
