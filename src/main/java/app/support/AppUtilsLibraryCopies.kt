/*
 * Gathers helpers of several kinds behind one open class: the instance method rewrites a request's
 * method to POST, and the companion's static functions cover enum entries, filter merging,
 * unsigned 64-bit numbers, JSON parse error messages, text line limits and alpha, float packing, a
 * search over sorted offsets, view parents and MIME lookup. The helpers keep no state of their own
 * and depend only on their arguments and the objects those lead to. The JSON error builders share
 * one path: truncateInput cuts long input down to a readable excerpt, and errorAtOffset adds the
 * offset prefix when a position is known.
 */
package app.support

// Copies of library internals that R8 merged into AppUtils (an HTTP method override, Kotlin enum
// entries and unsigned strings, kotlinx-serialization JSON errors, Compose text, layout and shader
// helpers, kotlinx.coroutines internals, view and MIME helpers); moved out of AppUtils and left out of
// the build: the app uses the real libraries.

import android.content.Context
import android.graphics.BitmapShader
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import android.view.ViewParent
import android.webkit.MimeTypeMap
import ec.p_2
import ec.r_2
import java.util.Collections
import java.util.Locale

open class AppUtilsLibraryCopies : t6.f_2 {

    // Sends the request as POST with the original method in a header when the method can't be used directly.
    override fun a(request: t6.i_2) {
        val method = request.j
        // POST is never rewritten; GET is rewritten only when the string from request.k_2.f() is
        // longer than 2048 characters, e.g. 3000; any other method is rewritten when
        // request.i.b(method) returns false.
        if (if (method == "POST") false else if (method == "GET" && request.k_2.f().length > 2048) true else !request.i.b(method)) {
            // The method is read before d("POST") replaces it, so the X-HTTP-Method-Override
            // header can carry it.
            val originalMethod = request.j
            request.d("POST")
            request.b.u(originalMethod, "X-HTTP-Method-Override")
            // For GET, h is built from k_2.a_6() and k_2 is then cleared, so that content is not
            // kept in both places.
            if (originalMethod == "GET") {
                request.h = t6.q_2(request.k_2.a_6())
                request.k_2.clear()
                return
            }
            // A rewritten non-GET request keeps any h it already has; only a null one gets the
            // value from U6.b_2().
            if (request.h == null) {
                request.h = U6.b_2()
            }
        }
    }

    companion object {
        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): sb.b_2<E> {
            return sb.b_2(entries)
        }

        @JvmStatic
        fun mergeFilters(filter: B3.f_2?, filterGroup: Array<String>?, filterMap: Map<String, B3.f_2>): B3.f_2? {
            if (filter != null) {
                if (filterGroup != null && filterGroup.size == 1) {
                    filter.a(filterMap[filterGroup[0]])
                } else if (filterGroup != null && filterGroup.size > 1) {
                    for (key in filterGroup) {
                        filter.a(filterMap[key])
                    }
                }
                return filter
            }
            if (filterGroup == null) {
                return null
            }
            if (filterGroup.size == 1) {
                return filterMap[filterGroup[0]]
            }
            if (filterGroup.size > 1) {
                val filterV2 = B3.f_2()
                for (key in filterGroup) {
                    filterV2.a(filterMap[key])
                }
                return filterV2
            }
            return filter
        }

        @JvmStatic
        fun getDrawableResource(context: Context, iconId: Int): Drawable? {
            return o.A_2.b().c(context, iconId)
        }

        @JvmStatic
        fun singleSet(value: Any?): Set<Any?> {
            return Collections.singleton(value)
        }

        @JvmStatic
        fun formatStringResource(resId: Int, formatArgs: Array<Any>, composer: d0.j_2): String {
            // The array is spread, so each element becomes one format argument for resId.
            return ComposeUtils.resources(composer).getString(resId, *formatArgs)
        }

        @JvmStatic
        fun throwNonFiniteNumber(lexer: ec.a_2, specialValue: Number) {
            ec.a_2.r(lexer, "Unexpected special floating-point value $specialValue. By default, non-finite floating point values are prohibited because they do not conform JSON specification", 0, "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'", 2)
            throw NullPointerException()
        }

        // Formats the value, read as an unsigned 64-bit number, in the given radix.
        @JvmStatic
        fun toUnsignedString(radix: Int, value: Long): String {
            if (value >= 0) {
                return value.toString(radix)
            }
            val divisor = radix.toLong()
            var quotient = ((value ushr 1) / divisor) shl 1
            var remainder = value - quotient * divisor
            if (remainder >= divisor) {
                remainder -= divisor
                quotient++
            }
            val high = quotient.toString(radix)
            return high + remainder.toString(radix)
        }

        @JvmStatic
        fun checkLineLimits(minLines: Int, maxLines: Int) {
            val flag = minLines > 0 && maxLines > 0
            if (!flag) {
                D.c_2.a("both minLines $minLines and maxLines $maxLines must be greater than zero")
            }
            if (minLines > maxLines) {
                D.c_2.a("minLines $minLines must be less than or equal to maxLines $maxLines")
            }
        }

        @JvmStatic
        fun createShader(image: w0.C_2): BitmapShader {
            val bitmap = w0.f_2.a(image)
            return BitmapShader(bitmap, w0.l_2.a(1), w0.l_2.a(1))
        }

        // Converts the value, read as an unsigned 64-bit number, to a double.
        @JvmStatic
        fun nextDouble(longBits: Long): Double {
            return ((longBits ushr 11).toDouble() * 2048) + (longBits and 2047L)
        }

        @JvmStatic
        fun truncateInput(sequence: CharSequence, windowCenter: Int): CharSequence {
            val center = windowCenter
            val windowSize = 30
            val prefix = "....."
            val suffix = "....."
            if (sequence.length < 200) {
                return sequence
            }
            if (center == -1) {
                val startIndex = sequence.length - 60
                return if (startIndex > 0) {
                    prefix + sequence.subSequence(startIndex, sequence.length).toString()
                } else {
                    sequence
                }
            }
            val subStart = if (center - windowSize <= 0) 0 else center - windowSize
            val subEnd = if (center + windowSize >= sequence.length) sequence.length else center + windowSize
            return StringBuilder().run {
                append(if (center - windowSize <= 0) "" else prefix)
                append(sequence.subSequence(subStart, subEnd).toString())
                append(if (center + windowSize >= sequence.length) "" else suffix)
                toString()
            }
        }

        @JvmStatic
        fun nonFiniteNumberError(specialValue: Number, key: String, output: String): p_2 {
            return errorAtOffset(
                -1,
                "Unexpected special floating-point value $specialValue with key $key. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'" + "\nCurrent output: " + truncateInput(output, -1)
            )
        }

        @JvmStatic
        fun invalidNumberError(specialValue: Number, output: String): r_2 {
            return r_2("Unexpected special floating-point value $specialValue. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'" + "\nCurrent output: " + truncateInput(output, -1))
        }

        @JvmStatic
        fun mapKeyError(descriptor: ac.e_2): r_2 {
            return r_2("Value of type '" + descriptor.a() + "' can't be used in JSON as a key in the map. " + "It should have either primitive or enum kind, but its kind is '" + descriptor.e() + "'.\n" + "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
        }

        @JvmStatic
        fun unexpectedTokenError(position: Int, json: CharSequence, message: String): p_2 {
            return errorAtOffset(position, "$message\nJSON input: ${truncateInput(json, position)}")
        }

        @JvmStatic
        fun errorAtOffset(position: Int, message: String): p_2 {
            return p_2(if (position >= 0) "Unexpected JSON token at offset $position: $message" else message)
        }

        @JvmStatic
        fun throwTrailingComma(lexer: ec.a_2, entity: String) {
            lexer.q("Trailing comma before the end of JSON $entity", lexer.a - 1, "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.")
            throw NullPointerException()
        }

        @JvmStatic
        fun packFloats(value: Float, currentValue: Float): Long {
            return (java.lang.Float.floatToRawIntBits(value).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(currentValue).toLong() and 4294967295L)
        }

        @JvmStatic
        fun binarySearchIndex(key: Int, offsets: f0.c_2<*>): Int {
            var lo = 0
            var hi = offsets.i - 1
            while (lo < hi) {
                val mid = lo + (hi - lo) / 2
                val cur = offsets.g[mid] as I.g_2
                if (cur.a == key) {
                    return mid
                }
                when {
                    cur.a < key -> {
                        lo = mid + 1
                        if (key < (offsets.g[lo] as I.g_2).a) {
                            return mid
                        }
                    }
                    else -> hi = mid - 1
                }
            }
            return lo
        }

        @JvmStatic
        fun getAlignmentLine(node: N0.I_2, alignmentLine: L0.a_2): Int {
            val parent = node.k0()
            if (parent == null) {
                K0.a_2.b("Child of $node cannot be null when calculating alignment line")
            }
            return when {
                node.t0().h().containsKey(alignmentLine) -> {
                    node.t0().h()[alignmentLine] as Int? ?: Int.MIN_VALUE
                }
                else -> {
                    val value = parent!!.n(alignmentLine)
                    if (value != Int.MIN_VALUE) {
                        parent.m = true
                        node.n = true
                        node.x0()
                        parent.m = false
                        node.n = false
                        if (alignmentLine is L0.n_2) {
                            value + (parent.v0() and 0xFFFFFFFFL).toInt()
                        } else {
                            value + (parent.v0() shr 32).toInt()
                        }
                    } else {
                        Int.MIN_VALUE
                    }
                }
            }
        }

        // Runs the block without dispatching and returns its result, or COROUTINE_SUSPENDED while it is still running.
        @JvmStatic
        fun executeWithContext(
            coroutine: Sb.t_2<*>,
            cancelParent: Boolean,
            scope: Sb.t_2<*>,
            block: ((Sb.t_2<*>, Sb.t_2<*>) -> Any?)?
        ): Any? {
            val result = try {
                if (block == null) {
                    EventLogger.invokeWrapped(block, scope, coroutine)
                } else {
                    block.invoke(scope, coroutine)
                }
            } catch (dispatchError: Mb.O_2) {
                val cause = dispatchError.g
                coroutine.Z(Mb.s_2(cause, false))
                throw cause
            } catch (e: Throwable) {
                Mb.s_2(e, false)
            }

            if (result === qb.a_2.COROUTINE_SUSPENDED) {
                return qb.a_2.COROUTINE_SUSPENDED
            }

            return when (val afterState = coroutine.b0(result)) {
                Mb.r0_2.b -> qb.a_2.COROUTINE_SUSPENDED
                else -> {
                    coroutine.D0()
                    if (afterState is Mb.s_2) {
                        if (!cancelParent) {
                            val cause = afterState.a
                            if (cause is Mb.G0_2 && cause.g === coroutine) {
                                return if (result is Mb.s_2) {
                                    throw result.a
                                } else {
                                    result
                                }
                            }
                        }
                        throw afterState.a
                    }
                    Mb.r0_2.a(afterState)
                }
            }
        }

        @JvmStatic
        fun ensureNonEmpty(entry: nb.g_2<*>): nb.g_2<*> {
            entry.g.b()
            return if (entry.g.o > 0) entry else nb.g_2.h
        }

        @JvmStatic
        fun checkNotNull(value1: Any?, value2: String?) {
            if (value1 == null) {
                throw NullPointerException(value2)
            }
        }

        @JvmStatic
        fun isNullOrEmpty(str: String?): Boolean {
            return str == null || str.isEmpty()
        }

        @JvmStatic
        fun totalByteLength(response: J.g0_2): Long {
            val contentLength = response.j().toLong() * response.o()
            return Db.a_2.c(response.k() * response.o()) + contentLength
        }

        @JvmStatic
        fun invokeComposable(composer: d0.k, composable: (d0.k, Int) -> Unit) {
            composable.invoke(composer, 1)
        }

        @JvmStatic
        fun findViewParent(view: View): ViewParent? {
            val parent = view.getParent()
            if (parent != null) {
                return parent
            }
            val tag = view.getTag(2131362190)
            return (tag as? ViewParent)
        }

        @JvmStatic
        fun getMimeType(extension: String?): String? {
            if (Jb.u_2.u0(extension)) {
                return null
            }
            val queryStart = Jb.u_2.N0(extension!!, '#')
            val queryEnd = Jb.u_2.N0(queryStart, '?')
            val slashIndex = Jb.u_2.K0('/', queryEnd, queryEnd)
            val extensionWithDot = Jb.u_2.K0('.', slashIndex, "")
            if (Jb.u_2.u0(extensionWithDot)) {
                return null
            }
            val lowercaseExtension = extensionWithDot.lowercase(Locale.ROOT)
            return U4.m_2.a[lowercaseExtension] as String? ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowercaseExtension)
        }

        @JvmStatic
        fun setTextAlpha(paint: TextPaint, alphaValue: Float) {
            if (!alphaValue.isNaN()) {
                var alpha = alphaValue
                if (alpha < 0.0f) {
                    alpha = 0.0f
                }
                if (alpha > 1.0f) {
                    alpha = 1.0f
                }
                paint.setAlpha(Math.round(alpha * 255.0f))
            }
        }
    }
}
