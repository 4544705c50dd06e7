/*
 * Wraps one target object, whose type depends on the constructor used, and each method casts that
 * target to the type it needs. joinTo uses a String separator. onComplete passes a Play Services
 * Task outcome into a coroutine continuation. decodeBytes runs a Reed-Solomon decoder. callSuspend
 * and incrementTableIds share a MutableStateFlow of int counters. Calling a method on an adapter
 * whose target has another type throws ClassCastException.
 */
package app.support

import kotlinx.coroutines.CancellableContinuation
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.google.zxing.common.reedsolomon.ReedSolomonException
import java.io.IOException
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.zxing.ChecksumException

class Adapter : OnCompleteListener<Any?> {
    @JvmField
    val target: Any

    constructor(target: Any) {
        this.target = target
    }

    constructor(flag: Boolean) {
        target = AtomicBoolean(flag)
    }

    constructor(kind: Int, flag: Boolean) {
        // Kind 2 stores the PDF417 modulus field; any other kind builds a decoder over the
        // MaxiCode 64-element field, which is the target decodeBytes expects.
        target = when (kind) {
            2 -> com.google.zxing.pdf417.decoder.ec.ModulusGF.PDF417_GF
            else -> ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64)
        }
    }

    constructor(name: String) {
        target = name
    }

    constructor(size: Int) {
        target = kotlinx.coroutines.flow.MutableStateFlow(IntArray(size))
    }

    fun joinTo(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                // A null element throws NullPointerException; the separator goes only between
                // elements, so an empty iterator appends nothing.
                val first = Objects.requireNonNull(iterator.next())
                builder.append(if (first is CharSequence) first else first.toString())
                while (iterator.hasNext()) {
                    builder.append(target as String)
                    val next = Objects.requireNonNull(iterator.next())
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    override fun onComplete(result: Task<Any?>) {
        // A task with an exception resumes the continuation with that failure; otherwise a
        // cancelled task cancels it and a finished one resumes with its result.
        val throwable = result.exception
        if (throwable == null) {
            if (result.isCanceled) {
                @Suppress("UNCHECKED_CAST")
                (target as CancellableContinuation<Any?>).cancel(null)
                return
            }
            @Suppress("UNCHECKED_CAST")
            (target as CancellableContinuation<Any?>).resumeWith(Result.success(result.result))
            return
        }
        @Suppress("UNCHECKED_CAST")
        (target as CancellableContinuation<Any?>).resumeWith(Result.failure(throwable))
    }

    suspend fun callSuspend(collector: kotlinx.coroutines.flow.FlowCollector<IntArray>) {
        @Suppress("UNCHECKED_CAST")
        val flow = target as kotlinx.coroutines.flow.MutableStateFlow<IntArray>
        flow.collect(collector)
    }

    // Error-corrects all codewords, or only the even or odd ones, depending on bits.
    @Throws(ChecksumException::class)
    fun decodeBytes(bytes: ByteArray, orig: Int, len: Int, estSize: Int, bits: Int) {
        val length = len + estSize
        // Bits 0 uses every codeword; bits 1 takes even indexes and bits 2 odd ones, halving both
        // the buffer and the EC count, e.g. len 10, estSize 10, bits 2 gives ten odd-position
        // codewords and 5 EC codewords.
        val n = if (bits == 0) 1 else 2
        val buff = IntArray(length / n)
        var i = 0
        while (i < length) {
            if (bits == 0 || i % 2 == bits - 1) {
                buff[i / n] = bytes[i + orig].toInt() and 0xFF
            }
            i++
        }
        try {
            (target as ReedSolomonDecoder).decode(buff, estSize / n)
        } catch (e: ReedSolomonException) {
            throw ChecksumException.getChecksumInstance()
        }
        // Only the data positions below len are copied back.
        var i2 = 0
        while (i2 < len) {
            if (bits == 0 || i2 % 2 == bits - 1) {
                bytes[i2 + orig] = buff[i2 / n].toByte()
            }
            i2++
        }
    }

    fun incrementTableIds(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        val flow = target as kotlinx.coroutines.flow.MutableStateFlow<IntArray>
        var next: IntArray
        // The loop retries until compareAndSet wins, so concurrent increments are not lost, and
        // each index listed in tableIds is raised by one.
        do {
            val current = flow.value
            next = IntArray(current.size) { index ->
                current[index] + if (index in tableIds) 1 else 0
            }
        } while (!flow.compareAndSet(current, next))
    }
}
