package app.codec

import app.codec.descriptor.Descriptors
import app.codec.descriptor.PrimitiveKinds
import app.codec.descriptor.SerialDescriptor
import java.util.concurrent.atomic.AtomicLong

public object AtomicLongAdapter : TypeAdapter<AtomicLong> {
    override val descriptor: SerialDescriptor =
        Descriptors.primitive("AtomicLong", PrimitiveKinds.Long)

    override fun encode(encoder: ValueEncoder, value: AtomicLong) {
        // Writes the counter's current value. Decoding returns a new AtomicLong rather than the
        // encoded instance.
        encoder.encodeLong(value.get())
    }

    override fun decode(decoder: ValueDecoder): AtomicLong = AtomicLong(decoder.readLong())
}
