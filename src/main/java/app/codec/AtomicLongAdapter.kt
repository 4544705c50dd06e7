/*
 * Encodes an AtomicLong as a plain JSON long, and decoding wraps that long in a new AtomicLong.
 */
package app.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.concurrent.atomic.AtomicLong

public object AtomicLongAdapter : KSerializer<AtomicLong> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("AtomicLong", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: AtomicLong) {
        encoder.encodeLong(value.get())
    }

    /**
     * Each decode makes a new holder, so the decoded value is not the instance that was encoded.
     */
    override fun deserialize(decoder: Decoder): AtomicLong = AtomicLong(decoder.decodeLong())
}
