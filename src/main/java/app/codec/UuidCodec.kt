/*
 * Stores a java.util.UUID as a string primitive named "UUID" for kotlinx.serialization.
 */
package app.codec

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.UUID

object UuidCodec : KSerializer<UUID> {
    private val TYPE: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "UUID",
        kind = PrimitiveKind.STRING,
    )

    override val descriptor: SerialDescriptor
        get() = TYPE

    override fun serialize(encoder: Encoder, value: UUID) {
        // Writes the standard 36-character hyphenated form with lowercase hex digits, in five
        // groups of 8-4-4-4-12 characters.
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): UUID {
        // Text not in that five-group form makes fromString throw IllegalArgumentException, which
        // propagates out of deserialize.
        return UUID.fromString(decoder.decodeString())
    }
}
