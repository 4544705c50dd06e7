/*
 * Retrofit converter factory built on kotlinx.serialization. For each request or response type it
 * gets a serializer from the Json's serializers module through AppHelpers.getJsonAdapter. It then
 * builds a converter that holds that serializer and the ProviderSource, plus the media type for
 * requests. The annotations are not consulted.
 */
package app.retrofit

import app.format.AppHelpers
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ContentConverterFactory(
    val contentType: MediaType,
    val serializer: ConverterSource.ProviderSource,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // The cast holds because ProviderSource.format() returns its Json field.
        val source = serializer.format() as Json
        val jsonAdapter = AppHelpers.getJsonAdapter<Any>(source.serializersModule, type)
        return WorkTagDao_Impl(contentType, jsonAdapter, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val source = serializer.format() as Json
        val jsonAdapter = AppHelpers.getJsonAdapter<Any>(source.serializersModule, type)
        return ResponseBodyConverter(jsonAdapter, serializer)
    }
}
