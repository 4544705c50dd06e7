/*
 * Lets kotlinx.serialization store a StringBuilder as a plain string primitive under the name
 * "StringBuilder".
 */
package app.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringBuilderCodec : KSerializer<StringBuilder> {
    private val TYPE: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "StringBuilder",
        kind = PrimitiveKind.STRING,
    )

    override val descriptor: SerialDescriptor
        get() = TYPE

    override fun serialize(encoder: Encoder, value: StringBuilder) {
        // Only the text is written; neither capacity nor identity is kept.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): StringBuilder {
        // Each decode yields a new builder, so an empty string gives an empty but still mutable
        // builder.
        return StringBuilder(decoder.decodeString())
    }
}
