package app.codec

import app.codec.descriptor.Descriptors
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.util.concurrent.atomic.AtomicLong

public object AtomicLongAdapter : TypeAdapter<AtomicLong> {
    override val descriptor: SerialDescriptor =
        Descriptors.primitive("AtomicLong", PrimitiveKind.Long)

    override fun encode(encoder: ValueEncoder, value: AtomicLong) {
        // Writes the counter's current value. Decoding returns a new AtomicLong rather than the
        // encoded instance.
        encoder.encodeLong(value.get())
    }

    override fun decode(decoder: ValueDecoder): AtomicLong = AtomicLong(decoder.readLong())
}
