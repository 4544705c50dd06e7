package app.serializers

import ac.d_2
import ac.e_2
import ac.i_2
import cc.j0_2
import ec.G_2
import java.time.Instant

/**
 * Instants round-trip as epoch milliseconds, so any sub-millisecond precision is lost.
 */
object InstantSerializer : Yb.c_2<Instant> {

    val descriptor: j0_2 =
        i_2.a(
            "Instant",
            d_2.g_2.a
        )

    override fun a(): e_2 = descriptor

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
