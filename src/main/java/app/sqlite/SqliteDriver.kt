/*
 * Opens a SqliteConnection for the database file named by fileName.
 */
package app.sqlite

interface SqliteDriver {
    fun open(fileName: String): SqliteConnection
}
