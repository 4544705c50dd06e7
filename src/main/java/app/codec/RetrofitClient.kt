package app.codec

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class RetrofitClient @JvmOverloads constructor(
    var baseUrl: String = defaultBaseUrl.value,
    val client: OkHttpClient.Builder? = null,
) {
    /**
     * The form the DI graph calls: the trailing int is the defaults mask of the constructor's
     * later parameters, which all keep their defaults.
     */
    constructor(baseUrl: String, client: OkHttpClient.Builder?, @Suppress("UNUSED_PARAMETER") defaultsMask: Int) : this(baseUrl, client)

    val retrofitBuilder: Lazy<Retrofit.Builder> = lazy {
        // Retrofit asks converter factories in the order they were added; JSON bodies go through
        // the app's Json.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
    }
    val clientBuilder: Lazy<OkHttpClient.Builder> = lazy { client ?: OkHttpClient.Builder() }

    init {
        LinkedHashMap<Any, Any>()
        // The base URL setting, when given, points every client at another backend (for example
        // the local stand-in in tests and the start command), whatever the caller passed.
        System.getProperty(BASE_URL_PROPERTY)?.let { baseUrl = it }
        // Retrofit requires the base URL to end in '/', so "api" becomes "api/" before any service
        // is created.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/"
        }
    }

    fun <S> create(service: Class<S>): S {
        val httpClient = clientBuilder.value.build()
        // The lazily built builder is shared by every create call, and each call sets a fresh
        // client on it. Retrofit checks the interface (no type parameters, here or on its
        // super-interfaces) when it makes the proxy.
        val builder = retrofitBuilder.value
        builder.client(httpClient)
        return builder.build().create(service)
    }

    companion object {
        /** The setting that overrides the base URL (the same one ProviderFunction0 reads). */
        const val BASE_URL_PROPERTY = "com.jaldavan.aquavast.data.net.baseUrl"

        // Without the setting, the local fallback is used.
        val defaultBaseUrl: Lazy<String> = lazy { System.getProperties().getProperty(BASE_URL_PROPERTY, "http://localhost:8080") }

        /** The app's Json for request and response bodies (see AdapterRegistry). */
        val json: Json get() = AdapterRegistry.lazyAdapterModule.value
    }
}
