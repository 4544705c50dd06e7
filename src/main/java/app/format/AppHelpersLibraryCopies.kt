/*
 * Gathers stateless helpers in one companion object, plus a clock that reports
 * System.currentTimeMillis. The groups are flow plumbing (buffering, first-element search,
 * sharing), text slices around a selection, keyframe parsers, byte and hex formatting, and a
 * chained hash index. In the hash index, newBuffer picks a table type and getArrayValue,
 * setArrayValue and mergeBits read and write it for findHashIndex, so the table must come from
 * newBuffer first. The only state shared across calls is the nullable Boolean feature flags in the
 * companion, which isWatchDevice fills on its first call.
 */
package app.format

// Copies of library internals that R8 merged into AppHelpers (kotlinx.coroutines flow internals,
// Lottie parsers, Compose text and layout, Guava hashing, Tink, datastore, Play services device
// checks); moved out of AppHelpers and left out of the build: the app uses the real libraries.

import L0.c0_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingConfig
import kotlinx.coroutines.flow.SharingStarted
import Pb.i0_2
import kotlinx.coroutines.flow.MutableStateFlow
import Pb.k0_2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Looper
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.datetime.DayDateFormatter
import app.model.TimeSpan
import cc.d0_2
import java.io.File
import java.io.Serializable
import java.lang.reflect.Type
import java.security.SecureRandom
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Arrays
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import kotlin.coroutines.coroutineContext

class AppHelpersLibraryCopies : L5.a_2 {
    /**
     * Wall-clock milliseconds since the epoch, read fresh on each call.
     */
    override fun a(): Long {
        return System.currentTimeMillis()
    }

    companion object {
        /**
         * Null until isWatchDevice first runs; after that it holds the package manager's answer,
         * so the lookup is not repeated.
         */
        @JvmField
        var hasWatchFeature: Boolean? = null

        @JvmField
        var hasCnGoogleFeature: Boolean? = null

        @JvmField
        var extraFeatureCache: Boolean? = null

        @JvmField
        var otherFeatureCache: Boolean? = null

        @JvmStatic
        suspend fun collectLatestValue(flow: Pb.f_2<Any?>, action: Ab.p_2<Any?, Any?, Any?>) {
            // The action becomes a transform that Qb.k runs over the flow with capacity -2 and
            // SUSPEND. buffer then applies capacity 0 with SUSPEND, and the flow is collected with
            // Qb.u_2.g.
            val transform = Pb.C_2(
                action,
                null
            )
            val overflow = Ob.a_2.SUSPEND
            buffer(Qb.k(transform, flow, pb.g_2.g, -2, overflow), 0, overflow).a(Qb.u_2.g)
        }

        @JvmStatic
        fun distanceToBezier(point: Long, rect: v0.d_2): Float {
            // When U.U_2.a accepts the point for this rect, the result is 0 and no values are
            // computed.
            if (U.U_2.a(point, rect)) {
                return 0.0f
            }
            // Starts from the value for the packed pair rect.d(), then keeps the minimum over
            // three more pairs. Each pair is built with the first float's raw bits in the high 32
            // bits and the second's in the low 32.
            var distance = v0.c_2.e(
                v0.c_2.h(rect.d(), point)
            )
            // The negated comparison also replaces a NaN with Float.MAX_VALUE, because NaN <
            // MAX_VALUE is false.
            if (!(distance < Float.MAX_VALUE)) {
                distance = Float.MAX_VALUE
            }
            val x2 = rect.c
            val distanceX2Y1 = v0.c_2.e(
                v0.c_2.h(
                    x2.toRawBits().toLong() shl 32 or (rect.b.toRawBits().toLong() and 0xFFFFFFFFL),
                    point
                )
            )
            if (distanceX2Y1 < distance) {
                distance = distanceX2Y1
            }
            val x1Bits = rect.a.toRawBits().toLong()
            val y2 = rect.d
            val distanceX1Y2 = v0.c_2.e(
                v0.c_2.h(
                    x1Bits shl 32 or (y2.toRawBits().toLong() and 0xFFFFFFFFL),
                    point
                )
            )
            if (distanceX1Y2 < distance) {
                distance = distanceX1Y2
            }
            val distanceX2Y2 = v0.c_2.e(
                v0.c_2.h(
                    x2.toRawBits().toLong() shl 32 or (y2.toRawBits().toLong() and 0xFFFFFFFFL),
                    point
                )
            )
            // The smallest of the four values; ties keep the earlier one.
            return if (distanceX2Y2 < distance) distanceX2Y2 else distance
        }

        @JvmStatic
        fun getTextAfterCursor(value: d1.A_2, maxChars: Int): Y0.b_2 {
            // Takes maxChars chars from Y0.O_2.e(selection), clamped to the text length: with
            // start 5, maxChars 10 and length 12, it returns chars 5 until 12.
            val text: Y0.b_2 = value.a_5
            val selection: Long = value.b_5
            return text.subSequence(
                Y0.O_2.e(selection),
                Math.min(Y0.O_2.e(selection) + maxChars, value.a_5.h.length)
            )
        }

        @JvmStatic
        fun getTextBeforeCursor(value: d1.A_2, maxChars: Int): Y0.b_2 {
            // Takes up to maxChars chars ending at Y0.O_2.f(selection), with the start clamped at
            // 0: end 3 with maxChars 10 gives chars 0 until 3.
            val text: Y0.b_2 = value.a_5
            val selection: Long = value.b_5
            return text.subSequence(Math.max(0, Y0.O_2.f(selection) - maxChars), Y0.O_2.f(selection))
        }

        @JvmStatic
        fun getUninterruptibly(future: Future<*>): Any? {
            // Interrupts during the wait are swallowed and the wait is retried. The interrupt flag
            // is set again before returning or rethrowing, so callers still see that an interrupt
            // happened.
            var interrupted = false
            while (true) {
                val result = try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return result
            }
        }

        @JvmStatic
        fun checkMainThread() {
            // Compares the main looper with this thread's looper. A thread with no looper gets
            // null, so it fails too.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException("Must be called from the main thread.")
            }
        }

        @JvmStatic
        fun getSelectedText(value: d1.A_2): Y0.b_2 {
            val text: Y0.b_2 = value.a_5
            val selection: Long = value.b_5
            // Returns the text between Y0.O_2.f and Y0.O_2.e of the selection; when the two are
            // equal, the slice is empty.
            return text.subSequence(Y0.O_2.f(selection), Y0.O_2.e(selection))
        }

        @JvmStatic
        fun isWatchDevice(context: Context): Boolean {
            val packageManager: PackageManager = context.packageManager
            // Each flag is read from the package manager only while its cached field is null, so
            // the cost is paid once per process.
            if (hasWatchFeature == null) {
                hasWatchFeature =
                    packageManager.hasSystemFeature("android.hardware.type.watch")
            }
            hasWatchFeature!!
            if (hasCnGoogleFeature == null) {
                hasCnGoogleFeature = context.packageManager
                    .hasSystemFeature("cn.google")
            }
            return hasCnGoogleFeature!! && Build.VERSION.SDK_INT >= 30
        }

        @JvmStatic
        fun getJsonAdapter(module: R3.d_2, type: Type): Yb.c_2<Any> {
            // When Yb.k.c finds nothing for the type, the call throws Yb.i_2, built from the
            // type's raw class, instead of returning null.
            val serializer = Yb.k.c(module, type, true)
            if (serializer == null) {
                val rawClass = Yb.k.a(type)
                throw Yb.i_2(d0_2.c(Bb.C_2.a(rawClass)))
            }
            return serializer
        }

        @JvmStatic
        fun randomBytes(size: Int): ByteArray {
            // A size of 0 returns an empty array; a negative size fails when the array is created.
            val bytes = ByteArray(size)
            (N6.G_2.a.get() as SecureRandom).nextBytes(bytes)
            return bytes
        }

        @JvmStatic
        fun getPreferencesFile(context: Context, name: String): File {
            // The suffix is appended to the given name, so "settings" is looked up as
            // "settings.preferences_pb".
            return Z5.a_2.p(context, name + ".preferences_pb")
        }

        @JvmStatic
        fun flowOf(vararg flows: Pb.f_2<Any?>): Qb.l_2<Any?> {
            // No flows give the empty iterable mb.u_2.g; otherwise the varargs are wrapped by
            // Ib.p_2. Both go into Qb.l_2 with capacity -2 and SUSPEND.
            val iterable: Iterable<Pb.f_2<Any?>> = if (flows.isEmpty()) mb.u_2.g else Ib.p_2(1, flows)
            return Qb.l_2(
                iterable,
                pb.g_2.g,
                -2,
                Ob.a_2.SUSPEND
            )
        }

        @JvmStatic
        fun parseColor(reader: i5.b_2, composition: V4.c_2): d5.a_2 {
            // Keyframes are read with scale 1.0 and h5.f_2.a as the value parser, and the final
            // flag is false.
            return d5.a_2(h5.s_2.a(reader, composition, 1.0f, h5.f_2.a, false))
        }

        @JvmStatic
        fun parseFloat(reader: i5.a_2, composition: V4.c_2, isDp: Boolean): d5.b_2 {
            // isDp selects j5.i_2.c() as the scale instead of 1.0; everything else matches
            // parseInteger apart from the value parser.
            return d5.b_2(h5.s_2.a(reader, composition, if (isDp) j5.i_2.c() else 1.0f, h5.j_2.a, false))
        }

        @JvmStatic
        fun parseGradientColor(reader: i5.b_2, composition: V4.c_2, colorCount: Int): d5.c_2 {
            // The parser must know the color count before h5.s_2.a reads any keyframe, so it is
            // set first.
            val parser = h5.m_2()
            parser.a = colorCount
            val keyframes = h5.s_2.a(reader, composition, 1.0f, parser, false)
            for (index in 0 until keyframes.size) {
                var keyframe = keyframes[index]
                val start = keyframe.b
                val end = keyframe.c
                // Keyframes without both a start and an end value are stored back unchanged.
                if (start != null && end != null) {
                    val startPositions = start.a
                    val endPositions = end.a
                    if (startPositions.size != endPositions.size) {
                        // Merge both position sets so that start and end share the same stops
                        val total = startPositions.size + endPositions.size
                        val merged = FloatArray(total)
                        System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                        System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                        Arrays.sort(merged)
                        // NaN as the first "last" value never equals anything, so the first sorted
                        // position is always kept. Start [0, 0.5, 1] and end [0, 1] merge to [0,
                        // 0, 0.5, 1, 1] and then dedupe to [0, 0.5, 1].
                        var last = Float.NaN
                        var count = 0
                        for (position in 0 until total) {
                            val value = merged[position]
                            if (value != last) {
                                merged[count] = value
                                count++
                                last = merged[position]
                            }
                        }
                        val positions = Arrays.copyOfRange(merged, 0, count)
                        // Start and end are both rebuilt from the one shared position array, and a
                        // new keyframe replaces the old one.
                        val mergedStart = start.b(positions)
                        val mergedEnd = end.b(positions)
                        keyframe = k5.a_2(mergedStart, mergedEnd)
                    }
                }
                keyframes[index] = keyframe
            }
            return d5.c_2(keyframes)
        }

        @JvmStatic
        fun parseInteger(reader: i5.a_2, composition: V4.c_2): d5.d_2 {
            // Keyframes are read with scale 1.0 and h5.p_2.a as the value parser.
            return d5.d_2(h5.s_2.a(reader, composition, 1.0f, h5.p_2.a, false))
        }

        @JvmStatic
        fun parsePoint(reader: i5.b_2, composition: V4.c_2): d5.e_2 {
            // Unlike the other parsers, this passes j5.i_2.c() as the scale and true as the final
            // flag.
            return d5.e_2(h5.s_2.a(reader, composition, j5.i_2.c(), h5.x_2.a, true))
        }

        @JvmStatic
        fun containsLetterOrNonAscii(s: String): Boolean {
            // Stops at the first match: "12-3" gives false, while "a1" and "é" give true. An empty
            // string gives false.
            for (element in s) {
                if (element.code >= 128 || Character.isLetter(element)) {
                    return true
                }
            }
            return false
        }

        // Escapes bytes the way a C-style string literal would show them
        @JvmStatic
        fun escapeBytes(bytes: androidx.glance.appwidget.protobuf.g_2): String {
            val sb = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val value: Byte = bytes.h(i)
                // Quote, apostrophe and backslash get a leading backslash. Byte 7 becomes \a and
                // byte 8 becomes \b.
                if (value == '\"'.code.toByte()) {
                    sb.append("\\\"")
                } else if (value == '\''.code.toByte()) {
                    sb.append("\\'")
                } else if (value == '\\'.code.toByte()) {
                    sb.append("\\\\")
                } else if (value == '\u0007'.code.toByte()) {
                    sb.append("\\a")
                } else if (value == 8.toByte()) {
                    sb.append("\\b")
                } else if (value == '\t'.code.toByte()) {
                    sb.append("\\t")
                } else if (value == '\n'.code.toByte()) {
                    sb.append("\\n")
                } else if (value == '\u000b'.code.toByte()) {
                    sb.append("\\v")
                } else if (value == '\u000c'.code.toByte()) {
                    sb.append("\\f")
                } else if (value == '\r'.code.toByte()) {
                    sb.append("\\r")
                } else if (value < 32 || value > 126) {
                    sb.append('\\')
                    sb.append(((value.toInt() ushr 6 and 3) + 48).toChar())
                    sb.append(((value.toInt() ushr 3 and 7) + 48).toChar())
                    sb.append(((value.toInt() and 7) + 48).toChar())
                } else {
                    sb.append(value.toInt().toChar())
                }
            }
            return sb.toString()
        }

        // Reads an unsigned entry from a byte, short or int table
        @JvmStatic
        fun getArrayValue(index: Int, table: Any?): Int {
            // Byte and short entries are masked to unsigned, so a stored byte of -56 reads back as
            // 200. Any other table type must be an IntArray, or the cast throws.
            return if (table is ByteArray) {
                table[index].toInt() and 255
            } else if (table is ShortArray) {
                table[index].toInt() and 65535
            } else {
                (table as IntArray)[index]
            }
        }

        @JvmStatic
        fun createChannel(channel: Ob.c_2<Any?>): Pb.c_2<Any?> {
            // Wraps the channel in Pb.c_2, passing false as the second argument.
            return Pb.c_2<Any?>(channel, false)
        }

        @JvmStatic
        suspend fun findFirst(flow: Pb.f_2<Any?>): Any? {
            // The Qb.v_2.a sentinel tells "no element" apart from a null element, so a flow that
            // emits only null still returns null.
            val nullMarker = Qb.v_2.a
            val result = Bb.B_2<Any?>()
            result.g = nullMarker
            val collector = Pb.E_2(result)
            try {
                flow.a(collector)
            } catch (abort: Qb.a_2) {
                // Only an abort raised for this collector counts as the early stop. Aborts from
                // other collectors keep propagating, and after our own abort F0.c_2.q is called
                // with the context.
                if (abort.g !== collector) {
                    throw abort
                }
                F0.c_2.q(coroutineContext)
            }
            val value = result.g
            if (value === nullMarker) {
                throw NoSuchElementException("Expected at least one element")
            }
            return value
        }

        @JvmStatic
        suspend fun findFirstMatching(flow: Pb.f_2<Any?>, predicate: Ab.p_2<Any?, Any?, Any?>): Any? {
            // Same sentinel and abort rule as findFirst, but the collector Pb.F_2 also gets the
            // predicate. A flow with no matching element throws NoSuchElementException.
            val nullMarker = Qb.v_2.a
            val result = Bb.B_2<Any?>()
            result.g = nullMarker
            val collector = Pb.F_2(predicate, result)
            try {
                flow.a(collector)
            } catch (abort: Qb.a_2) {
                if (abort.g !== collector) {
                    throw abort
                }
                F0.c_2.q(coroutineContext)
            }
            val value = result.g
            if (value === nullMarker) {
                throw NoSuchElementException("Expected at least one element matching the predicate")
            }
            return value
        }

        @JvmStatic
        fun startUndispatched(
            flow: Pb.f_2<Any?>,
            scope: Mb.B_2,
            started: SharingStarted,
            initialValue: Any?
        ): Pb.W_2<Any?> {
            val config: SharingConfig<Any?> = Pb.J_2.a(flow, 1)
            val state: MutableStateFlow<Any?> = k0_2.a(initialValue)
            // Only SharingStarted.a_2.a starts the job with DEFAULT; every other strategy uses
            // UNDISPATCHED.
            val start = if (started == SharingStarted.a_2.a) Mb.D_2.DEFAULT else Mb.D_2.UNDISPATCHED
            val block = Pb.I_2(started, config.a, state, initialValue, null)
            // Pb.I_2 is launched in the scope with config.d as the context, and its job is
            // returned together with the state.
            val job: Job = y2.b_2.m(scope, config.d, start, block)
            return Pb.W_2<Any?>(state, job)
        }

        @JvmStatic
        fun Pb.f_2<Any?>.asSafeFlow(): Pb.f_2<Any?> {
            // Flows that are already i0_2 come back as they are; any other flow is wrapped by
            // Pb.l_2.a.
            return if (this is i0_2<*>) this else Pb.l_2.a(this, Pb.l_2.a, Pb.l_2.b)
        }

        @JvmStatic
        suspend fun Pb.f_2<Any?>.collectWithCancellation(collector: Pb.g_2<Any?>): Serializable? {
            // The holder starts empty and is handed to Pb.r_2 with the collector; its Throwable is
            // compared with whatever the collection throws.
            val downstreamError = Bb.B_2<Any?>()
            try {
                // Null means the flow completed normally.
                this.a(Pb.r_2(collector, downstreamError))
                return null
            } catch (e: Throwable) {
                val fromDownstream = downstreamError.g as Throwable?
                if (fromDownstream == null || fromDownstream != e) {
                    val job: Job? = coroutineContext.H0(Job.a_2.g)
                    val cancelCause: CancellationException? =
                        if (job != null && job.isCancelled) job.z() else null
                    if (cancelCause == null || cancelCause != e) {
                        if (fromDownstream == null) {
                            // With nothing in the holder, the throwable is returned rather than
                            // thrown.
                            return e
                        }
                        // When both are present, the non-cancellation throwable wins and carries
                        // the other as suppressed: a CancellationException is attached to the
                        // holder's Throwable, which is thrown, and otherwise the holder's
                        // Throwable is attached to e.
                        if (e is CancellationException) {
                            fromDownstream.addSuppressed(e)
                            throw fromDownstream
                        }
                        e.addSuppressed(fromDownstream)
                        throw e
                    }
                }
                throw e
            }
        }

        // Picks the smallest array type that can hold indices for the given size
        @JvmStatic
        fun newBuffer(size: Int): Any {
            // Only powers of two from 2 to 2^30 are accepted: 256 gives a ByteArray, 512 and 65536
            // give a ShortArray, 131072 gives an IntArray, and 3 or 1 throws.
            if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
            } else if (size <= 256) {
                return ByteArray(size)
            } else {
                return if (size <= 65536) ShortArray(size) else IntArray(size)
            }
        }

        @JvmStatic
        fun mergeBits(value: Int, newBits: Int, mask: Int): Int {
            // Bits under the mask come from newBits and the rest from value. With value 1010,
            // newBits 0101 and mask 0011, the result is 1001.
            return (value and (mask.inv())) or (newBits and mask)
        }

        // Writes bytes startIndex until endIndex of value, most significant first, as two hex chars each
        @JvmStatic
        fun encodeBase64Chunk(value: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) {
            // Byte 7 is the most significant, so startIndex 0 with endIndex 8 walks bytes 7 down
            // to 0 and writes 16 chars. Equal start and end indices write nothing.
            var byteIndex = 7 - startIndex
            val lastByteIndex = 8 - endIndex
            var offset = dstOffset
            if (lastByteIndex <= byteIndex) {
                while (true) {
                    val byteValue = (value shr (byteIndex shl 3) and 0xFFL).toInt()
                    // Each table entry packs two output chars, the first in bits 8 and up and the
                    // second in the low 8 bits.
                    val hexChars: Int = Jb.c_2.a[byteValue]
                    dst[offset] = (hexChars shr 8).toByte()
                    dst[offset + 1] = hexChars.toByte()
                    offset += 2
                    if (byteIndex == lastByteIndex) {
                        return
                    }
                    byteIndex--
                }
            }
        }

        @JvmStatic
        fun createSharedFlowFrom(sharedFlow: Pb.U_2<Any?>): Pb.W_2<Any?> {
            return Pb.W_2<Any?>(sharedFlow, null)
        }

        @JvmStatic
        fun createMutableStateFlow(stateFlow: Pb.Z_2<Any?>): Pb.V_2<Any?> {
            return Pb.V_2<Any?>(stateFlow, null)
        }

        @JvmStatic
        fun buffer(flow: Pb.f_2<Any?>, size: Int, overflow: Ob.a_2): Pb.f_2<Any?> {
            var mSize = size
            var mOverflow = overflow
            // Only -1 and -2 are allowed below zero, and the messages name them CONFLATED and
            // BUFFERED.
            if (mSize < 0 && mSize != -2 && mSize != -1) {
                throw IllegalArgumentException("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $mSize")
            }
            if (mSize == -1 && mOverflow != Ob.a_2.SUSPEND) {
                throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            }
            // Conflation is rewritten as capacity 0 with DROP_OLDEST, so size -1 with SUSPEND goes
            // on as (0, DROP_OLDEST).
            if (mSize == -1) {
                mOverflow = Ob.a_2.DROP_OLDEST
                mSize = 0
            }
            // A Qb.s_2 flow takes the new capacity through its own b call rather than gaining
            // another wrapper layer.
            if (flow is Qb.s_2<*>) {
                @Suppress("UNCHECKED_CAST")
                return (flow as Qb.s_2<Any?>).b(pb.g_2.g, mSize, mOverflow)
            }
            return Qb.j_2(flow, mSize, mOverflow, 2)
        }

        @JvmStatic
        fun hexDigitValue(hexChar: Char): Int {
            // Both cases are accepted: 'c' gives 12, 'F' gives 15 and '7' gives 7. Any other char
            // throws.
            return if (hexChar in '0'..'9') {
                hexChar - '0'
            } else if (hexChar in 'a'..'f') {
                hexChar - 'a' + 10
            } else if (hexChar in 'A'..'F') {
                hexChar - 'A' + 10
            } else {
                throw IllegalArgumentException("Unexpected hex digit: $hexChar")
            }
        }

        @JvmStatic
        fun checkHyphen(index: Int, str: String) {
            // An index beyond the string throws the string's own bounds error before this check
            // can run.
            if (str[index] != '-') {
                throw IllegalArgumentException(
                    "Expected '-' (hyphen) at index $index, but was '${str[index]}'"
                )
            }
        }

        // Unlinks the entry matching the key (and the value, when values are given) from its
        // bucket chain and returns its index, or -1 when there is none
        @JvmStatic
        fun findHashIndex(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // The low bits of the key's value from A6.g_2.I pick the table slot. The high bits are
            // kept as a prefix that each entry stores above the mask, so most mismatches are ruled
            // out before any key comparison.
            val hash = A6.g_2.I(key)
            val tableIndex = hash and mask
            var next = getArrayValue(tableIndex, table)
            // A slot or next field of 0 means no entry. Stored indices are one higher than the
            // real ones, which is why next is decremented before it is used.
            if (next != 0) {
                val hashPrefixMask = mask.inv()
                val hashPrefix = hash and hashPrefixMask
                var lastEntryIndex = -1
                while (true) {
                    next--
                    val entry = entries[next]
                    // A match needs the same prefix and an equal key, and also an equal value when
                    // values are given: with mask 7 and value 0x2B, the key goes to slot 3 with
                    // prefix 0x28.
                    if ((entry and hashPrefixMask) == hashPrefix && A6.g_2.t(key, keys[next]) &&
                        (values == null || A6.g_2.t(value, values[next]))
                    ) {
                        val newNext = entry and mask
                        // The head of a chain is unlinked by pointing the slot at its successor. A
                        // later entry is unlinked by merging its successor into the previous
                        // entry's next bits.
                        if (lastEntryIndex == -1) {
                            setArrayValue(tableIndex, newNext, table)
                            return next
                        }
                        entries[lastEntryIndex] = mergeBits(entries[lastEntryIndex], newNext, mask)
                        return next
                    }
                    val nextIndex = entry and mask
                    if (nextIndex == 0) {
                        return -1
                    }
                    lastEntryIndex = next
                    next = nextIndex
                }
            }
            return -1
        }

        // Measures children without weight first, then shares the remaining main-axis space
        // among the weighted ones
        @JvmStatic
        fun measureWithWeights(
            measurePolicy: E.S_2,
            mainAxisMin: Int,
            crossAxisMin: Int,
            mainAxisMax: Int,
            crossAxisMax: Int,
            spacing: Int,
            measureScope: L0.K_2,
            measurables: List<L0.G_2>,
            placeables: Array<c0_2?>,
            count: Int
        ): L0.I_2 {
            val spacingLong = spacing.toLong()
            val mainAxisSizes = IntArray(count)
            var crossAxisSize = 0
            var weightedCount = 0
            var fixedSpace = 0
            var lastSpacing = 0
            var totalWeight = 0.0f
            for (index in 0 until count) {
                val measurable = measurables[index]
                val weight = A6.b_2.t(A6.b_2.s(measurable))
                if (weight > 0.0f) {
                    totalWeight += weight
                    weightedCount++
                } else {
                    // Unweighted children are measured first, against the main-axis space not yet
                    // used, floored at 0; an unbounded max stays unbounded.
                    val remaining = mainAxisMax - fixedSpace
                    var placeable = placeables[index]
                    // A placeable already in the array is reused and not measured again.
                    if (placeable == null) {
                        val maxSize = if (mainAxisMax == Int.MAX_VALUE) {
                            Int.MAX_VALUE
                        } else {
                            if (remaining < 0) 0 else remaining
                        }
                        placeable = measurable.y(measurePolicy.f(0, maxSize, crossAxisMax, false))
                    }
                    val mainSize = measurePolicy.j(placeable)
                    val crossSize = measurePolicy.e(placeable)
                    mainAxisSizes[index] = mainSize
                    var spaceLeft = remaining - mainSize
                    if (spaceLeft < 0) {
                        spaceLeft = 0
                    }
                    // Spacing after a child shrinks to whatever space is left, so a full row adds
                    // no further gaps.
                    lastSpacing = Math.min(spacing, spaceLeft)
                    fixedSpace += mainSize + lastSpacing
                    crossAxisSize = Math.max(crossAxisSize, crossSize)
                    placeables[index] = placeable
                }
            }
            var weightedSpace: Int
            if (weightedCount == 0) {
                // Without weighted children, the spacing after the last fixed child is taken back
                // out.
                fixedSpace -= lastSpacing
                weightedSpace = 0
            } else {
                val totalSpacing = (weightedCount - 1) * spacingLong
                // An unbounded max falls back to mainAxisMin for the weighted share, and the gaps
                // between weighted children are subtracted first.
                var remaining = (if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin) - fixedSpace - totalSpacing
                if (remaining < 0L) {
                    remaining = 0L
                }
                val weightUnitSpace = remaining / totalWeight
                for (index in 0 until count) {
                    // After this loop, remaining holds the rounding leftover: 10 px over weights
                    // 1, 1 and 1 gives a unit of 3.33 and shares of 3 each, so 1 px is left.
                    remaining -= Math.round(A6.b_2.t(A6.b_2.s(measurables[index])) * weightUnitSpace).toLong()
                }
                var weightedMainSize = 0
                for (index in 0 until count) {
                    if (placeables[index] == null) {
                        val measurable = measurables[index]
                        val parentData = A6.b_2.s(measurable)
                        val weight = A6.b_2.t(parentData)
                        if (!(weight > 0.0f)) {
                            F.a_2.b("All weights <= 0 should have placeables")
                        }
                        // The leftover is handed out 1 px per weighted child in order, so in that
                        // example the first gets 4 px and the others 3 px.
                        val remainderUnit = java.lang.Long.signum(remaining)
                        remaining -= remainderUnit.toLong()
                        val childMainSize = Math.max(0, Math.round(weight * weightUnitSpace) + remainderUnit)
                        // A child fills its share, with the min set to the share, unless its
                        // parent data says otherwise; with no parent data it fills.
                        val fill = if (parentData != null) parentData.b else true
                        val placeable = measurable.y(
                            measurePolicy.f(
                                if (fill && childMainSize != Int.MAX_VALUE) childMainSize else 0,
                                childMainSize,
                                crossAxisMax,
                                true
                            )
                        )
                        val mainSize = measurePolicy.j(placeable)
                        val crossSize = measurePolicy.e(placeable)
                        mainAxisSizes[index] = mainSize
                        weightedMainSize += mainSize
                        crossAxisSize = Math.max(crossAxisSize, crossSize)
                        placeables[index] = placeable
                    }
                }
                // The weighted total is clamped between 0 and the space the fixed children left.
                weightedSpace = (weightedMainSize + totalSpacing).toInt()
                val availableSpace = mainAxisMax - fixedSpace
                if (weightedSpace < 0) {
                    weightedSpace = 0
                }
                if (weightedSpace > availableSpace) {
                    weightedSpace = availableSpace
                }
            }
            val totalMainSize = weightedSpace + fixedSpace
            // The layout is never smaller than its minimums; the cross size also stays at least 0.
            val mainAxisLayoutSize = Math.max(if (totalMainSize < 0) 0 else totalMainSize, mainAxisMin)
            val crossAxisLayoutSize = Math.max(crossAxisSize, Math.max(crossAxisMin, 0))
            val mainAxisPositions = IntArray(count)
            measurePolicy.c(mainAxisLayoutSize, mainAxisSizes, mainAxisPositions, measureScope)
            return measurePolicy.h(placeables, measureScope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize)
        }

        @JvmStatic
        fun setArrayValue(index: Int, value: Int, table: Any?) {
            // Values are narrowed to the table's width: 200 is stored in a ByteArray as -56 and
            // read back by getArrayValue as 200.
            if (table is ByteArray) {
                table[index] = value.toByte()
            } else if (table is ShortArray) {
                table[index] = value.toShort()
            } else {
                (table as IntArray)[index] = value
            }
        }
    }
}
