package app.auth

import android.os.Build
import environment.Environment
import environment.LocaleResolver
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Headers every backend request carries: the app's language, the platform, the OS version and
 * the app version. They replace any value a call passed for the same header.
 */
class DefaultHeadersInterceptor(
    private val localeResolver: LocaleResolver,
    private val environment: Environment,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept-Language", localeResolver.language)
            .header("X-Platform", "Android")
            .header("X-OS-Version", environment.osVersion)
            .header("X-App-Version", environment.fullVersionName())
            .header("User-Agent", "com.vendor.znsa/${environment.versionName} (Android ${Build.VERSION.RELEASE})")
            .build()
        return chain.proceed(request)
    }
}
