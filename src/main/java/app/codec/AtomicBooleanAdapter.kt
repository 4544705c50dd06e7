/*
 * Encodes an AtomicBoolean as a plain JSON boolean rather than an object. Decoding reads a boolean
 * back into a new holder.
 */
package app.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.concurrent.atomic.AtomicBoolean

public object AtomicBooleanAdapter : KSerializer<AtomicBoolean> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("AtomicBoolean", PrimitiveKind.BOOLEAN)

    override fun serialize(encoder: Encoder, value: AtomicBoolean) {
        encoder.encodeBoolean(value.get())
    }

    /**
     * Each decode makes a fresh AtomicBoolean, so two properties that shared one holder no longer
     * share it.
     */
    override fun deserialize(decoder: Decoder): AtomicBoolean = AtomicBoolean(decoder.decodeBoolean())
}
