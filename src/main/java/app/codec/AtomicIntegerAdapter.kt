package app.codec

import app.codec.descriptor.Descriptors
import app.codec.descriptor.PrimitiveKinds
import app.codec.descriptor.SerialDescriptor
import java.util.concurrent.atomic.AtomicInteger

public object AtomicIntegerAdapter : TypeAdapter<AtomicInteger> {
    override val descriptor: SerialDescriptor =
        Descriptors.primitive("AtomicInteger", PrimitiveKinds.Int)

    override fun encode(encoder: ValueEncoder, value: AtomicInteger) {
        // Writes the counter's current value. Decoding returns a new AtomicInteger rather than the
        // encoded instance.
        encoder.encodeInt(value.get())
    }

    override fun decode(decoder: ValueDecoder): AtomicInteger = AtomicInteger(decoder.readInt())
}
