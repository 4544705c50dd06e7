/*
 * Turns an AnnotatedString into a ClipEntry that holds plain-text ClipData. When span styles are
 * present, each style is written to its own Parcel. The Parcel gets a tag byte from 1 to 12 for
 * each set property, then that property's payload, and properties still equal to their comparison
 * value are skipped. The marshalled bytes are Base64-encoded and attached to a SpannableString
 * copy of the text as an Annotation over the style's range. Without span styles, the text goes
 * into the clip unchanged.
 */
package app.text

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.AnnotatedString
import android.content.ClipData
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import m1.o_2
import w0.s_2

fun AnnotatedString.toClipData(): ClipEntry {
    val spanStylesOrNull = i
    // A null list and an empty list both leave hasSpanStyles false and skip the styling path.
    val hasSpanStyles = !(spanStylesOrNull ?: emptyList<Any>()).isEmpty()
    var plainText: CharSequence = h

    if (hasSpanStyles) {
        val styledText = SpannableString(plainText)
        val canvasWriter = CanvasWriter()
        // This first Parcel exists only so the loop's first recycle has something to release; the
        // Parcel from the last span is recycled after the loop.
        canvasWriter.target = Parcel.obtain()
        val spanStyles: List<*> = spanStylesOrNull ?: emptyList<Any>()

        for (index in 0 until spanStyles.size) {
            // Only a, b and c of each element are used: a is cast to SpanStyle, and b and c become
            // the start and end given to setSpan.
            val rangeSpan = spanStyles[index] as AnnotatedString.c_2
            val spanStyle = rangeSpan.a as SpanStyle

            with(canvasWriter) {
                // each span is encoded into a fresh parcel
                (target as Parcel).recycle()
                target = Parcel.obtain()

                // write color
                if (!s_2.c(spanStyle.a.a(), s_2.i)) {
                    // Each tag byte tells a reader which property follows. A style whose
                    // properties all equal their comparison values marshals to an empty parcel,
                    // which still gets an Annotation.
                    writeByte(1)
                    (target as Parcel).writeLong(spanStyle.a.a())
                }

                // write Size
                if (!o_2.a(spanStyle.b, o_2.c)) {
                    writeByte(2)
                    // Size and, further down, letter spacing reuse writeColor, so their payload is
                    // a unit byte and, for a nonzero unit, a float.
                    writeColor(spanStyle.b)
                }

                // write Weight
                val fontWeight = spanStyle.c
                if (fontWeight != null) {
                    writeByte(3)
                    (target as Parcel).writeInt(fontWeight.g)
                }

                // write Style
                val fontStyle = spanStyle.d
                if (fontStyle != null) {
                    writeByte(4)
                    // Only 0 and 1 are told apart; any other style value is written as 0, the same
                    // as 0.
                    val value =
                        when (fontStyle.a) {
                            0 -> 0.toByte()
                            1 -> 1.toByte()
                            else -> 0.toByte()
                        }

                    writeByte(value)
                }

                // write Synthesis
                val fontSynthesis = spanStyle.e
                if (fontSynthesis != null) {
                    writeByte(5)
                    // The values are remapped, for example 0xffff becomes 1 and 2 becomes 3;
                    // anything unlisted becomes 0, which cannot be told apart from an input of 0.
                    val value =
                        when (fontSynthesis.a) {
                            0 -> 0.toByte()
                            0xffff -> 1.toByte()
                            1 -> 2.toByte()
                            2 -> 3.toByte()
                            else -> 0.toByte()
                        }
                    writeByte(value)
                }

                // write font feature settings
                val fontFeatureSettings = spanStyle.g
                if (fontFeatureSettings != null) {
                    writeByte(6)
                    (target as Parcel).writeString(fontFeatureSettings)
                }

                // write letter spacing
                if (!o_2.a(spanStyle.h, o_2.c)) {
                    writeByte(7)
                    writeColor(spanStyle.h)
                }

                // write baseline shift
                val baselineShift = spanStyle.i
                if (baselineShift != null) {
                    writeByte(8)
                    writeFloat(baselineShift.a)
                }

                // write text geometric transform
                val geometricTransform = spanStyle.j
                if (geometricTransform != null) {
                    writeByte(9)
                    writeFloat(geometricTransform.a)
                    writeFloat(geometricTransform.b)
                }

                // write background
                if (!s_2.c(spanStyle.l, s_2.i)) {
                    writeByte(10)
                    (target as Parcel).writeLong(spanStyle.l)
                }

                // write text decoration
                val textDecoration = spanStyle.m
                if (textDecoration != null) {
                    writeByte(11)
                    (target as Parcel).writeInt(textDecoration.a)
                }

                // write shadow
                val shadow = spanStyle.n
                if (shadow != null) {
                    writeByte(12)
                    (target as Parcel).writeLong(shadow.a)
                    val offset = shadow.b
                    // The offset is a packed long: the float in the high 32 bits is written first,
                    // then the one in the low 32 bits, then the float from c.
                    writeFloat(Float.fromBits((offset shr 32).toInt()))
                    writeFloat(Float.fromBits((offset and 0xffffffffL).toInt()))
                    writeFloat(shadow.c)
                }
            }

            val spanStyleBytes = (canvasWriter.target as Parcel).marshall()
            // Flag 0 is Base64.DEFAULT, so the encoded string can contain line breaks.
            val annotationValue = Base64.encodeToString(spanStyleBytes, 0)

            // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either edge of the range is
            // not covered by the annotation.
            styledText.setSpan(
                Annotation("androidx.compose.text.SpanStyle", annotationValue),
                rangeSpan.b,
                rangeSpan.c,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        (canvasWriter.target as Parcel).recycle()
        plainText = styledText
    }

    // When the text is styled, the CharSequence passed here is the SpannableString carrying the
    // annotations; otherwise it is the original text.
    return ClipEntry(
        ClipData.newPlainText("plain text", plainText),
    )
}
