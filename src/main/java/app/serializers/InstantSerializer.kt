/*
 * Stores an Instant as a single LONG of epoch milliseconds and rebuilds it from that number.
 */
package app.serializers

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import java.time.Instant

object InstantSerializer : KSerializer<Instant> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "Instant",
            PrimitiveKind.LONG
        )

    override fun serialize(
        encoder: Encoder,
        value: Instant
    ) {
        // Anything below a millisecond is dropped, so an instant 1.5 ms after the epoch
        // round-trips as 1 ms. toEpochMilli throws ArithmeticException when the value does not fit
        // in a long.
        encoder.encodeLong(value.toEpochMilli())
    }

    override fun deserialize(decoder: Decoder): Instant =
        Instant.ofEpochMilli(
            decoder.decodeLong()
        )

}
