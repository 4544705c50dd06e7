/*
 * Exposes a BufferedReader as a lazy sequence of lines, reading one line per hasNext call that has
 * nothing buffered. Every iterator shares the one reader, so a second iteration continues where
 * the first stopped.
 */
package app.files

import java.io.BufferedReader
import java.util.NoSuchElementException

class LineReader(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> {
        return object : Iterator<String> {
            /**
             * Holds the line read ahead by hasNext, so repeated hasNext calls do not consume extra
             * lines.
             */
            private var nextValue: String? = null
            private var done = false

            override fun hasNext(): Boolean {
                if (nextValue == null && !done) {
                    nextValue = reader.readLine()
                    if (nextValue == null) {
                        done = true
                    }
                }
                return nextValue != null
            }

            override fun next(): String {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val answer = nextValue
                nextValue = null
                return answer!!
            }
        }
    }
}
