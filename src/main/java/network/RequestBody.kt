/*
 * Request payload; content() returns the body as an untyped value.
 */
package network

interface RequestBody {
    fun content(): Any
}
