/*
 * Copies a collection into an array, using the reported size only as a first guess: the iterator
 * sets the real count, so a short array grows by about half and a long one is trimmed; b fills the
 * caller's array when it fits.
 */
package Bb

object f_2 {
    /**
     * Shared zero-length result of a for empty input.
     */
    @JvmField
    val a: Array<Any?> = arrayOfNulls<Any?>(0)

    @lb.d_2
    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size

        if (size == 0) {
            return a
        }

        val it = collection.iterator()
        // Checked as well, since the size and the iterator can disagree.
        if (!it.hasNext()) {
            return a
        }

        var result = arrayOfNulls<Any?>(size)
        var i = 0

        while (true) {
            result.set(i++, it.next())
            if (i >= result.size) {
                if (!it.hasNext()) {
                    return result
                }

                // more elements than the reported size: grow by about half
                var newSize = (i * 3 + 1).ushr(1)
                // E.g. i = 10 gives 31 >>> 1 = 15. If i * 3 + 1 overflows, the result may not
                // exceed i, so the cap Int.MAX_VALUE - 2 is used, and at the cap no bigger array
                // exists.
                if (newSize <= i) {
                    newSize = Int.MAX_VALUE - 2
                    if (i >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                }
                result = result.copyOf(newSize)
            } else {
                // fewer elements than the reported size
                if (!it.hasNext()) {
                    return result.copyOf(i)
                }
            }
        }
    }

    @lb.d_2
    @JvmStatic
    fun b(
        collection: Collection<*>,
        array: Array<Any?>?
    ): Array<Any?> {
        if (array == null) {
            throw NullPointerException()
        }
        val size = collection.size
        if (size == 0) {
            // A null first slot marks that nothing was stored.
            if (array.size > 0) array.set(0, null)
            return array
        }

        val it = collection.iterator()
        if (!it.hasNext()) {
            if (array.size > 0) array.set(0, null)
            return array
        }

        @Suppress("UNCHECKED_CAST")
        var result: Array<Any?> = if (size <= array.size) {
            array
        } else {
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }

        var i = 0

        while (true) {
            result.set(i++, it.next())
            if (i >= result.size) {
                if (!it.hasNext()) {
                    return result
                }

                // more elements than the reported size: grow by about half
                var newSize = (i * 3 + 1).ushr(1)
                if (newSize <= i) {
                    newSize = Int.MAX_VALUE - 2
                    if (i >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                }
                result = result.copyOf(newSize)
            } else {
                // fewer elements than the reported size
                if (!it.hasNext()) {
                    // A null after the last element marks the end: for an array of 5 and three
                    // elements, slot 3 becomes null.
                    if (result === array) {
                        array.set(i, null)
                        return array
                    }
                    return result.copyOf(i)
                }
            }
        }
    }
}
