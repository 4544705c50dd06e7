/*
 * Holds one untyped target and casts it again on every call, so each method works only while
 * target holds the matching kind. The writers need a Parcel, b needs a CountDownLatch, get needs
 * an array, logNull needs an s_2, and the clip, size and transform methods need an `a_2$b`. A
 * target of any other kind makes the cast throw. The toClipData extension in Clipboard.kt swaps a
 * fresh Parcel into target for each span and calls only the Parcel writers. Sizes and pivots
 * travel as packed longs, with the first float's bits in the high 32 bits and the second's in the
 * low 32.
 */
package app.text

import android.os.Parcel
import com.bugsnag.android.s_2
import java.util.concurrent.CountDownLatch
import k6.d_2
import m1.o_2
import m1.p_2
import v.F_2
import v.I_2
import v.t_2
import w0.E_2
import w0.i_2
import y0.`a_2$b`

class CanvasWriter(var target: Any?) : d_2, t_2 {

    constructor() : this(null)

    fun clipPath(path: i_2, op: Int) {
        (target as `a_2$b`).a().e(path, op)
    }

    override fun b(task: k6.i_2) {
        (target as CountDownLatch).countDown()
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        (target as `a_2$b`).a().l(left, top, right, bottom, op)
    }

    fun writeByte(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes the unit type as a byte (0, 1 or 2), followed by the value unless the type is 0
    fun writeColor(value: Long) {
        // The type is read from value once here and again in the check below; both reads must
        // agree, or the byte and the trailing float will not match.
        val type = o_2.b(value)
        writeByte(
            when {
                p_2.a(type, 0L) -> 0
                p_2.a(type, 4294967296L) -> 1
                p_2.a(type, 8589934592L) -> 2
                else -> 0
            },
        )

        if (!p_2.a(o_2.b(value), 0L)) {
            writeFloat(o_2.c(value))
        }
    }

    override fun get(i: Int): F_2 {
        return (target as Array<I_2>)[i]
    }

    // Packed size: width in the high 32 bits, height in the low 32 bits
    fun drawSize(): Long {
        return (target as `a_2$b`).d()
    }

    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as `a_2$b`
        val transform = drawContext.a()
        // Both axes shrink by the sum of their opposite insets; for example, a 100 by 50 size with
        // left 10, top 5, right 10, bottom 5 becomes 80 by 40.
        val width = Float.fromBits((drawContext.d() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((drawContext.d() and 0xffffffffL).toInt()) - (bottom + top)
        val newSize = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        // A negative width or height, from insets larger than the current size, is passed to E_2.a
        // with this message.
        if (!(Float.fromBits((newSize shr 32).toInt()) >= 0.0f) ||
            !(Float.fromBits((newSize and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            E_2.a("Width and height must be greater than or equal to zero")
        }
        drawContext.h(newSize)
        // The translate by left and top moves the origin to the inset corner, so drawing at (0, 0)
        // lands inside the shrunken area.
        transform.m(left, top)
    }

    fun logNull(property: String) {
        (target as s_2).r.a("Invalid null value supplied to config.$property, ignoring")
    }

    fun rotate(degrees: Float, pivot: Long) {
        val transform = (target as `a_2$b`).a()
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xffffffffL).toInt())
        // The translate to the pivot, then the rotation, then the translate back make the turn
        // happen around the pivot rather than the origin; reordering these steps changes the
        // result.
        transform.m(pivotX, pivotY)
        transform.c(degrees)
        transform.m(-pivotX, -pivotY)
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (target as `a_2$b`).a()
        val pivotX = Float.fromBits((pivot shr 32).toInt())
        val pivotY = Float.fromBits((pivot and 0xffffffffL).toInt())
        // The same translate, apply, translate-back order as rotate makes the scaling centred on
        // the pivot.
        transform.m(pivotX, pivotY)
        transform.b(scaleX, scaleY)
        transform.m(-pivotX, -pivotY)
    }

    fun translate(left: Float, top: Float) {
        (target as `a_2$b`).a().m(left, top)
    }

    companion object {
        // Clips from the origin; bits 4 and 8 of the mask take the draw size for right and bottom
        @JvmStatic
        fun clipRectDefaults(writer: CanvasWriter, right: Float, bottom: Float, mask: Int) {
            // For example, with a draw size of 200 by 100 and mask 12, the clip is (0, 0, 200,
            // 100) whatever right and bottom are; with mask 0 the passed values are used.
            writer.clipRect(
                0.0f,
                0.0f,
                if ((mask and 4) != 0) Float.fromBits((writer.drawSize() shr 32).toInt()) else right,
                if ((mask and 8) != 0) Float.fromBits((writer.drawSize() and 0xffffffffL).toInt()) else bottom,
                1,
            )
        }
    }
}
