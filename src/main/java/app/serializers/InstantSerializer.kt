package app.serializers

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import ac.i_2
import kotlinx.serialization.internal.PrimitiveSerialDescriptor
import ec.G_2
import java.time.Instant

/**
 * Instants round-trip as epoch milliseconds, so any sub-millisecond precision is lost.
 */
object InstantSerializer : Yb.c_2<Instant> {

    val descriptor: PrimitiveSerialDescriptor =
        i_2.a(
            "Instant",
            PrimitiveKind.g_2.a
        )

    override fun a(): SerialDescriptor = descriptor

    override fun c(
        encoder: G_2,
        value: Instant
    ) {
        // toEpochMilli throws ArithmeticException for instants too far from the epoch to fit a
        // long.
        encoder.A(value.toEpochMilli())
    }

    override fun b(decoder: bc.c_2): Instant =
        Instant.ofEpochMilli(
            decoder.D()
        )

}
