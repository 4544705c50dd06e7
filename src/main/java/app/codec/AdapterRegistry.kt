package app.codec

import app.account.LazyFactoryC
import app.ui.AppTheme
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

public object AdapterRegistry {
    public val adapterModule: AdapterModule
    public val lazyAdapterModule: LazyValue<AdapterModule>

    init {

        // Each JDK type listed below is mapped to its adapter. Types not added here get no entry
        // in this module.
        val module = AdapterModuleBuilder()
        module.add(BigDecimal::class, BigDecimalAdapter)
        module.add(BigInteger::class, BigIntegerAdapter)
        module.add(LocalDate::class, LocalDateAdapter)
        module.add(LocalDateTime::class, LocalDateTimeAdapter)
        module.add(OffsetDateTime::class, OffsetDateTimeAdapter)
        module.add(UUID::class, UuidCodec)
        module.add(AtomicInteger::class, AtomicIntegerAdapter)
        module.add(AtomicLong::class, AtomicLongAdapter)
        module.add(AtomicBoolean::class, AtomicBooleanAdapter)
        module.add(URI::class, UriCodec)
        module.add(URL::class, UrlCodec)
        module.add(StringBuilder::class, StringBuilderCodec)
        // Built once when the object initializes, from everything added above. The lazy module
        // below is created separately on first use.
        adapterModule = AdapterModule(
            module.classAdapters,
            module.polyBaseAdapters,
            module.polyDefaultSerializers,
            module.polyNamedAdapters,
            module.polyDefaultDeserializers
        )
        lazyAdapterModule = AppTheme.H(LazyFactoryC(3))
    }
}
