package app.codec

import app.codec.descriptor.Descriptors
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.math.BigDecimal

public object BigDecimalAdapter : TypeAdapter<BigDecimal> {
    override val descriptor: SerialDescriptor =
        Descriptors.primitive("BigDecimal", PrimitiveKind.String)

    override fun encode(encoder: ValueEncoder, value: BigDecimal) {
        // toPlainString avoids exponents, so 1E+3 is written as "1000" and decodes with scale 0
        // instead of -3.
        encoder.encodeString(value.toPlainString())
    }

    override fun decode(decoder: ValueDecoder): BigDecimal = BigDecimal(decoder.readString())
}
