package app.serializers

import ac.d_2
import ac.e_2
import ac.i_2
import app.content2.PersonalizedContent
import cc.j0_2
import ec.G_2

object SectionTypeSerializer : Yb.c_2<PersonalizedContent.SectionType> {

    val descriptor: j0_2 =
        i_2.a(
            "PersonalizedContent.SectionType",
            d_2.f_2.a
        )

    override fun a(): e_2 = descriptor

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
