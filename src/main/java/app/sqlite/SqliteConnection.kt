/*
 * A closeable database connection that compiles SQL text into SqliteStatement objects.
 */
package app.sqlite

interface SqliteConnection : AutoCloseable {
    fun prepare(sql: String): SqliteStatement
}
