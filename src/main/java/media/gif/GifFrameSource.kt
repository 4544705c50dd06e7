/*
 * Forwards a Source through a private look-ahead buffer while scanning for a fixed four-byte
 * marker. read tops the buffer up with requireBytes, passes plain bytes to the sink, and after
 * each marker may rewrite the value that follows.
 */
package media.gif

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import okio.Source

class GifFrameSource(source: Source) : ForwardingSource(source) {
    private val buffer = Buffer()

    /**
     * Tops the buffer up with one upstream read; it returns true only if enough was already held
     * or that read covered the whole shortfall.
     */
    private fun requireBytes(byteCount: Long): Boolean {
        val bufferedSize = this.buffer.size
        if (bufferedSize >= byteCount) {
            return true
        }
        val bytesRead = super.read(this.buffer, byteCount - bufferedSize)
        return bytesRead == byteCount - bufferedSize
    }

    // Copies data through to the sink; after each marker a frame delay below 2 is rewritten to 10.
    override fun read(sink: Buffer, byteCount: Long): Long {
        requireBytes(byteCount)
        // An empty buffer after the fill means upstream is exhausted.
        if (buffer.size == 0L) {
            return if (byteCount == 0L) 0L else -1L
        }
        var bytesWritten = 0L
        while (true) {
            var resolvedIndex = -1L
            do {
                resolvedIndex = buffer.indexOf(pattern[0], resolvedIndex + 1L, Long.MAX_VALUE)
            } while (resolvedIndex != -1L && (!requireBytes(pattern.size.toLong()) || !buffer.rangeEquals(resolvedIndex, pattern)))

            if (resolvedIndex == -1L) {
                if (bytesWritten < byteCount) {
                    val bytesRead = buffer.read(sink, byteCount - bytesWritten)
                    bytesWritten += if (bytesRead < 0L) 0L else bytesRead
                }
                if (bytesWritten == 0L) {
                    return -1L
                }
                return bytesWritten
            }
            val bytesToRead = resolvedIndex + 4
            val bytesRead = buffer.read(sink, bytesToRead)
            bytesWritten += if (bytesRead < 0L) 0L else bytesRead
            // With five bytes buffered after the marker, byte 4 zero and the little-endian value
            // in bytes 1 and 2 below 2, bytes 04 01 00 are sent as 04 0A 00 and the originals
            // skipped.
            if (requireBytes(5L) && buffer[4L] == 0.toByte() && (buffer[2L].toInt() and 0xff shl 8 or (buffer[1L].toInt() and 0xff)) < 2) {
                sink.writeByte(buffer[0L].toInt())
                sink.writeByte(10)
                sink.writeByte(0)
                buffer.skip(3L)
            }
        }
    }

    companion object {
        private val pattern: ByteString = "0021F904".decodeHex()
    }
}
