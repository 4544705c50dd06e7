/*
 * A closeable prepared statement: bind values, step through rows, read columns by index, then
 * reset; isFirstColumnTrue reads any nonzero column 0 as true.
 */
package app.sqlite

interface SqliteStatement : AutoCloseable {
    fun step(): Boolean

    fun bindText(index: Int, value: String)

    fun bindLong(index: Int, value: Long)

    fun isNull(index: Int): Boolean

    fun getText(index: Int): String

    fun getLong(index: Int): Long

    fun isFirstColumnTrue(): Boolean = getLong(0) != 0L

    fun getColumnName(index: Int): String

    fun getColumnCount(): Int

    fun reset()
}
