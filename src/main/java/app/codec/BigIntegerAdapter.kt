/*
 * Writes BigInteger as a decimal JSON string, so values beyond the Long range survive.
 */
package app.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import java.math.BigInteger

public object BigIntegerAdapter : KSerializer<BigInteger> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("BigInteger", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: BigInteger) {
        encoder.encodeString(value.toString())
    }

    /**
     * Only base-10 text parses; "12a" or empty text throws NumberFormatException.
     */
    override fun deserialize(decoder: Decoder): BigInteger = BigInteger(decoder.decodeString())
}
