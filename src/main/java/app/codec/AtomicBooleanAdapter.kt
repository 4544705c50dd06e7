package app.codec

import app.codec.descriptor.Descriptors
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.concurrent.atomic.AtomicBoolean

public object AtomicBooleanAdapter : TypeAdapter<AtomicBoolean> {
    override val descriptor: SerialDescriptor =
        Descriptors.primitive("AtomicBoolean", PrimitiveKind.Boolean)

    override fun encode(encoder: ValueEncoder, value: AtomicBoolean) {
        // Writes the flag's value at this moment. Later changes to the same instance are not
        // reflected.
        encoder.encodeBoolean(value.get())
    }

    /**
     * Decoding always builds a new AtomicBoolean, so it does not share identity with the encoded
     * instance.
     */
    override fun decode(decoder: ValueDecoder): AtomicBoolean = AtomicBoolean(decoder.readBoolean())
}
