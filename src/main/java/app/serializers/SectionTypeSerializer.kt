/*
 * Writes a ContentSection.SectionType as its int value and reads it back through
 * SectionType.fromValue.
 */
package app.serializers

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import app.content2.ContentSection
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Encoder

object SectionTypeSerializer : KSerializer<ContentSection.SectionType> {

    /**
     * The descriptor name is a fixed string, not the class path. The INT kind means formats see a
     * plain number.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            "PersonalizedContent.SectionType",
            PrimitiveKind.INT
        )

    override fun serialize(
        encoder: Encoder,
        value: ContentSection.SectionType
    ) {
        encoder.encodeInt(value.value)
    }

    /**
     * Whatever fromValue does with an int that has no matching type decides the result here.
     */
    override fun deserialize(decoder: Decoder): ContentSection.SectionType =
        ContentSection.SectionType.fromValue(decoder.decodeInt())
}
