package app.serializers

import ac.d_2
import ac.e_2
import ac.i_2
import cc.j0_2
import ec.G_2
import java.net.URI

object UriSerializer : Yb.c_2<URI> {

    val descriptor: j0_2 =
        i_2.a(
            "java.net.URI",
            d_2.i_2.a
        )

    override fun a(): e_2 = descriptor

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
