package app.codec

import app.codec.descriptor.Descriptors
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

public object LocalDateTimeAdapter : TypeAdapter<LocalDateTime> {
    override val descriptor: SerialDescriptor =
        Descriptors.primitive("LocalDateTime", PrimitiveKind.String)

    override fun encode(encoder: ValueEncoder, value: LocalDateTime) {
        // ISO form with no zone. Seconds and fractions are left out when zero, and parsing accepts
        // either form.
        encoder.encodeString(DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(value))
    }

    override fun decode(decoder: ValueDecoder): LocalDateTime =
        LocalDateTime.parse(decoder.readString(), DateTimeFormatter.ISO_LOCAL_DATE_TIME)
}
