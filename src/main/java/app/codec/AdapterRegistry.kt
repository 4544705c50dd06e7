/*
 * Gathers the JSON adapters for twelve JDK types into one contextual SerializersModule and builds
 * the shared Json on top of it. The module is built once, when the object is first used. The Json
 * is created only when lazyAdapterModule.value is first read, and that Json then serves every
 * caller.
 */
package app.codec

import java.math.BigDecimal
import java.math.BigInteger
import java.net.URI
import java.net.URL
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

public object AdapterRegistry {
    public val adapterModule: SerializersModule
    public val lazyAdapterModule: Lazy<Json>

    init {

        // Contextual registration means a property of one of these types resolves through this
        // module only when it is marked contextual. Without that mark, serialization finds no
        // serializer for it.
        val module = SerializersModule {
        contextual(BigDecimal::class, BigDecimalAdapter)
        contextual(BigInteger::class, BigIntegerAdapter)
        contextual(LocalDate::class, LocalDateAdapter)
        contextual(LocalDateTime::class, LocalDateTimeAdapter)
        contextual(OffsetDateTime::class, OffsetDateTimeAdapter)
        contextual(UUID::class, UuidCodec)
        contextual(AtomicInteger::class, AtomicIntegerAdapter)
        contextual(AtomicLong::class, AtomicLongAdapter)
        contextual(AtomicBoolean::class, AtomicBooleanAdapter)
        contextual(URI::class, UriCodec)
        contextual(URL::class, UrlCodec)
        contextual(StringBuilder::class, StringBuilderCodec)
        }
        // This is assigned before the lazy Json is built, so the Json never sees an unset module.
        adapterModule = module
        // The app's Json for backend bodies: these adapters, unknown keys skipped, defaults
        // written.
        lazyAdapterModule = lazy {
            Json {
                serializersModule = adapterModule
                ignoreUnknownKeys = true
                // Lenient parsing also accepts loosely formed input such as unquoted string
                // values.
                isLenient = true
                encodeDefaults = true
            }
        }
    }
}
