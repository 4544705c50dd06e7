/*
 * Encodes an AtomicInteger as a plain JSON int, and decoding wraps the int in a new AtomicInteger.
 */
package app.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.concurrent.atomic.AtomicInteger

public object AtomicIntegerAdapter : KSerializer<AtomicInteger> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("AtomicInteger", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: AtomicInteger) {
        // Reads the value once, so changes made by other threads after this read are not written.
        encoder.encodeInt(value.get())
    }

    override fun deserialize(decoder: Decoder): AtomicInteger = AtomicInteger(decoder.decodeInt())
}
