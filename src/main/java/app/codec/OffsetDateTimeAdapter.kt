package app.codec

import app.codec.descriptor.Descriptors
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

public object OffsetDateTimeAdapter : TypeAdapter<OffsetDateTime> {
    override val descriptor: SerialDescriptor =
        Descriptors.primitive("OffsetDateTime", PrimitiveKind.String)

    override fun encode(encoder: ValueEncoder, value: OffsetDateTime) {
        // The offset is kept as given, not shifted to UTC. The same instant with different offsets
        // therefore encodes to different strings.
        encoder.encodeString(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value))
    }

    override fun decode(decoder: ValueDecoder): OffsetDateTime =
        OffsetDateTime.parse(decoder.readString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
