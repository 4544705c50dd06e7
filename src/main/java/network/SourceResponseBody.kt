/*
 * Wraps a buffered okio source as a response body. Closing it closes the source, writeTo drains
 * every remaining byte into the buffer, and equality follows the source.
 */
package network

import app.annotations2.PreviewMarker
import okio.BufferedSource
import okio.Buffer

@PreviewMarker
class SourceResponseBody(
    val source: BufferedSource,
) : AutoCloseable by source {

    fun writeTo(sink: Buffer) {
        source.readAll(sink)
    }

    override fun equals(other: Any?): Boolean {
        return (other is SourceResponseBody) && (source == other.source)
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String {
        return "SourceResponseBody(source=$source)"
    }
}
