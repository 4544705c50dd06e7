package app.codec

import app.codec.descriptor.Descriptors
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.time.LocalDate
import java.time.format.DateTimeFormatter

public object LocalDateAdapter : TypeAdapter<LocalDate> {
    override val descriptor: SerialDescriptor =
        Descriptors.primitive("LocalDate", PrimitiveKind.String)

    override fun encode(encoder: ValueEncoder, value: LocalDate) {
        // Written in ISO yyyy-MM-dd form with no time or zone.
        encoder.encodeString(DateTimeFormatter.ISO_LOCAL_DATE.format(value))
    }

    override fun decode(decoder: ValueDecoder): LocalDate =
        LocalDate.parse(decoder.readString(), DateTimeFormatter.ISO_LOCAL_DATE)
}
