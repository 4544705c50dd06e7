package app.serializers

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import ac.i_2
import kotlinx.serialization.internal.PrimitiveSerialDescriptor
import ec.G_2
import java.net.URI

object UriSerializer : Yb.c_2<URI> {

    val descriptor: PrimitiveSerialDescriptor =
        i_2.a(
            "java.net.URI",
            PrimitiveKind.i_2.a
        )

    override fun a(): SerialDescriptor = descriptor

    override fun c(
        encoder: G_2,
        value: URI
    ) {
        encoder.C(value.toString())
    }

    override fun b(decoder: bc.c_2): URI {
        // The URI constructor throws URISyntaxException when the decoded text is not a valid URI.
        return URI(decoder.z())
    }
}
