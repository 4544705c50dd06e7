package app.serializers

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import ac.i_2
import app.content2.PersonalizedContent
import kotlinx.serialization.internal.PrimitiveSerialDescriptor
import ec.G_2

object SectionTypeSerializer : Yb.c_2<PersonalizedContent.SectionType> {

    val descriptor: PrimitiveSerialDescriptor =
        i_2.a(
            "PersonalizedContent.SectionType",
            PrimitiveKind.f_2.a
        )

    override fun a(): SerialDescriptor = descriptor

    override fun c(
        encoder: G_2,
        value: PersonalizedContent.SectionType
    ) {
        // Writes the type's value, which fromValue must map back to the same SectionType for
        // decoding to round-trip.
        encoder.y(value.value)
    }

    override fun b(decoder: bc.c_2): PersonalizedContent.SectionType =
        PersonalizedContent.SectionType.fromValue(decoder.t())
}
