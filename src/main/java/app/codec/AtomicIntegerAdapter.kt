package app.codec

import app.codec.descriptor.Descriptors
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.concurrent.atomic.AtomicInteger

public object AtomicIntegerAdapter : TypeAdapter<AtomicInteger> {
    override val descriptor: SerialDescriptor =
        Descriptors.primitive("AtomicInteger", PrimitiveKind.Int)

    override fun encode(encoder: ValueEncoder, value: AtomicInteger) {
        // Writes the counter's current value. Decoding returns a new AtomicInteger rather than the
        // encoded instance.
        encoder.encodeInt(value.get())
    }

    override fun decode(decoder: ValueDecoder): AtomicInteger = AtomicInteger(decoder.readInt())
}
