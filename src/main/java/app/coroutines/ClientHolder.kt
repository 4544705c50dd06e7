/*
 * Interface with a single way to get an SqliteConnection.
 */
package app.coroutines

import app.sqlite.SqliteConnection

interface ClientHolder {

    fun getClient(): SqliteConnection
}
