package app.codec

import app.codec.descriptor.Descriptors
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.math.BigInteger

public object BigIntegerAdapter : TypeAdapter<BigInteger> {
    override val descriptor: SerialDescriptor =
        Descriptors.primitive("BigInteger", PrimitiveKind.String)

    override fun encode(encoder: ValueEncoder, value: BigInteger) {
        encoder.encodeString(value.toString())
    }

    /**
     * Text that is not a decimal integer throws NumberFormatException. Values beyond the Long
     * range survive intact.
     */
    override fun decode(decoder: ValueDecoder): BigInteger = BigInteger(decoder.readString())
}
